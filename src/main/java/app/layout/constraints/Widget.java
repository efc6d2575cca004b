package app.layout.constraints;

/**
 * A widget the layout places: four side anchors and a baseline, a dimension mode per axis
 * (index 0 horizontal, 1 vertical), and the position and size it resolves to.
 */
public class Widget {

  public enum DimensionMode { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

  /**
   * One side of a widget: its margin and the solver variable holding its position.
   */
  public static class Anchor {
    public int margin;
    public Solver.Variable variable;
  }

  public DimensionMode[] dimensionModes = { DimensionMode.FIXED, DimensionMode.FIXED };
  public Anchor left = new Anchor();
  public Anchor right = new Anchor();
  public Anchor top = new Anchor();
  public Anchor bottom = new Anchor();
  public Anchor baseline = new Anchor();
  public int baselineDistance;
  public int horizontalResolution = -1;
  public int verticalResolution = -1;
  public int horizontalAnchor = -1;
  public int verticalAnchor = -1;
  /** A View visibility; 8 is GONE. */
  public int visibility;
  public int x, y, width, height;
  public Widget parent;

  /**
   * Takes the two edges, not a position and size: (10, 50) gives x 10 and width 40.
   */
  public void setHorizontalDimension(int left, int right) {
    x = left;
    // A right edge at or left of the left edge gives a zero or negative width.
    width = right - left;
  }

  /**
   * Works like the horizontal form: (0, 30) gives y 0 and height 30.
   */
  public void setVerticalDimension(int top, int bottom) {
    y = top;
    height = bottom - top;
  }

  public int getVisibility() {
    return visibility;
  }

  public Widget getParent() {
    return parent;
  }

  public void setParent(Widget parent) {
    this.parent = parent;
  }

  /**
   * Detaches the widget from its parent.
   */
  public void reset() {
    // Only the parent link is cleared; position, size, anchors and modes keep their values.
    parent = null;
  }

  /**
   * A layout pass reaching this widget; a single widget has nothing to hand it on to.
   */
  public void propagate(Optimizer optimizer) { }
}
