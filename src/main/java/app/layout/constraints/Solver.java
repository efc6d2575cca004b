package app.layout.constraints;

/**
 * Holds the positions a layout fixes: each anchor gets one variable, set by an equality.
 */
public class Solver {

  public static class Variable {
    public int value;
  }

  /**
   * The anchor's variable, or a new one when it has none yet.
   */
  public Variable createObjectVariable(Widget.Anchor anchor) {
    // An anchor keeps one variable, and the new one made here is not stored on the anchor.
    return anchor.variable != null ? anchor.variable : new Variable();
  }

  public void addEquality(Variable variable, int value) {
    variable.value = value;
  }
}
