package app.layout.constraints;

/**
 * A widget that lays out a set of other widgets.
 */
public interface Measurable {
  /**
   * measure carries the container size and a dimension mode per axis.
   */
  void measure(Measure measure);

  void removeAllWidgets();

  void addWidget(Widget widget);
}
