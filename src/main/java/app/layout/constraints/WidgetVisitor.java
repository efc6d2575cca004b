/*
 * Callback taking one Widget; WidgetTraversal.collect hands it down to each group's children.
 */
package app.layout.constraints;

public interface WidgetVisitor {
  void visit(Widget widget);
}
