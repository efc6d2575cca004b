package app.layout.constraints;

import java.util.ArrayList;
import java.util.Arrays;


/**
 * Widget that keeps its child widgets in a growable array.
 */
public abstract class WidgetGroup extends Widget implements Measurable {
  
  /**
   * Starts with room for four children. Only the first childCount slots hold children; the rest
   * are null.
   */
  public Widget[] children = new Widget[4];
  public int childCount = 0;
  
  @Override
  public void measure(Measure measure) { /* no-op */ }
  
  @Override
  public void removeAllWidgets() {
    childCount = 0;
    // Nulls out every slot so removed children are no longer referenced, but keeps the current
    // array length.
    Arrays.fill(children, null);
  }
  
  /**
   * Adds a child to this widget's children, doubling the array when it is full.
   * Null and this widget itself are ignored.
   */
  @Override
  public void addWidget(Widget widget) {
    // Keeps a widget from listing itself as its own child.
    if(widget == this || widget == null) return;
    if(childCount + 1 > children.length) {
      // The array starts at length 4 and only ever doubles, so it never has length 0. For example,
      // the fifth add grows it from 4 to 8.
      children = Arrays.copyOf(children, children.length * 2);
    }
    children[childCount++] = widget;
  }
  
  /**
   * Collect children within this widget's tree.
   */
  public void collectChildren(ArrayList list, int type,
      WidgetVisitor visitor) {
    // visit the immediate children first
    for(int i=0; i < childCount; i++) {
      // Every immediate child is visited before any descendant is collected.
      visitor.visit(children[i]);
    }
    // then collect from each child
    for(int i=0; i < childCount; i++) {
      WidgetTraversal.collect(children[i], type, list, visitor);
    }
  }
  
  /**
   * Returns the first anchor value other than -1 among the children for the
   * given orientation (0 horizontal, 1 vertical), or -1 if there is none.
   */
  public int findAnchorPosition(int orientation) {
    // The first matching child in insertion order wins. An orientation other than 0 or 1 always
    // returns -1.
    for(int i=0; i < childCount; i++) {
      Widget widget = children[i];
      if(orientation == 0 && widget.horizontalAnchor != -1) {
        return widget.horizontalAnchor;
      }
      if(orientation == 1 && widget.verticalAnchor != -1) {
        return widget.verticalAnchor;
      }
    }
    return -1;
  }
}
