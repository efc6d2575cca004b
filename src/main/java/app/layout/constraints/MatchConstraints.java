/*
 * Pins a widget's edges to fixed values in the solver when the widget is MATCH_PARENT on an axis
 * whose measurer is not WRAP_CONTENT, so those edges need no further solving.
 */
package app.layout.constraints;

import android.view.View;

/**
 * Resolves MATCH_PARENT widget dimensions directly in the solver.
 */
public abstract class MatchConstraints {
  
  public static boolean[] flags = new boolean[3];
  
  /**
   * Apply MATCH_PARENT sizing.
   */
  public static void applyMatchParent(Measure measurer,
      Solver solver, Widget widget) {
    // Both resolutions start at -1 and become 2 only on an axis this method fixes.
    widget.horizontalResolution = -1; 
    widget.verticalResolution = -1;
    
    if(measurer.dimensionModes[0] != Widget.DimensionMode.WRAP_CONTENT
        && widget.dimensionModes[0] == Widget.DimensionMode.MATCH_PARENT) {
      int left = widget.left.margin;
      // Edges span the measured size minus the margins: with width 400, left margin 8 and right
      // margin 16, left is 8 and right is 384.
      int right = measurer.getWidth() - widget.right.margin;
      widget.left.variable = solver.createObjectVariable(widget.left);
      widget.right.variable = solver.createObjectVariable(widget.right);
      solver.addEquality(widget.left.variable, left);
      solver.addEquality(widget.right.variable, right);
      widget.horizontalResolution = 2;
      widget.setHorizontalDimension(left, right);
    }
    if(measurer.dimensionModes[1] != Widget.DimensionMode.WRAP_CONTENT
        && widget.dimensionModes[1] == Widget.DimensionMode.MATCH_PARENT) {
      int top = widget.top.margin;
      int bottom = measurer.getHeight() - widget.bottom.margin;
      widget.top.variable = solver.createObjectVariable(widget.top);
      widget.bottom.variable = solver.createObjectVariable(widget.bottom);
      solver.addEquality(widget.top.variable, top);
      solver.addEquality(widget.bottom.variable, bottom);
      if(widget.baselineDistance > 0 || widget.getVisibility() == View.GONE) {
        widget.baseline.variable = solver.createObjectVariable(widget.baseline);
        solver.addEquality(widget.baseline.variable, top + widget.baselineDistance);
      }
      widget.verticalResolution = 2;
      widget.setVerticalDimension(top, bottom);
    }
  }
  
  public static final boolean hasFlag(int state, int flag) {
    // True only if every bit of flag is set in state: with state 5, flag 4 gives true and flag 6
    // gives false, and flag 0 always gives true.
    return (state & flag) == flag;
  }
}
