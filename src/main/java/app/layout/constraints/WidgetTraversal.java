package app.layout.constraints;

import java.util.ArrayList;

public final class WidgetTraversal {
  /**
   * Adds widget to list once and, for a {@link WidgetGroup}, goes on into its children, so list
   * ends up holding the whole subtree. type is handed down unchanged.
   */
  public static void collect(Widget widget, int type, ArrayList<Widget> list, WidgetVisitor visitor) {
    // The contains check stops a widget reached twice from being added again or walked into a
    // second time.
    if (widget == null || list.contains(widget)) return;
    list.add(widget);
    if (widget instanceof WidgetGroup) {
      ((WidgetGroup) widget).collectChildren(list, type, visitor);
    }
  }
}
