package app.layout.constraints;

/**
 * The container being laid out: its size and a dimension mode per axis (0 horizontal, 1 vertical).
 */
public class Measure {
  /**
   * Both axes start FIXED, so width and height are taken as given until a mode is changed.
   */
  public Widget.DimensionMode[] dimensionModes = { Widget.DimensionMode.FIXED, Widget.DimensionMode.FIXED };
  public int width;
  public int height;

  public Measure(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
