package app.layout.constraints;

/**
 * The layout pass that {@link Widget#propagate} hands down the widget tree.
 */
public class Optimizer {
}
