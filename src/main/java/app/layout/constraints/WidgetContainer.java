package app.layout.constraints;

import java.util.ArrayList;


/**
 * Base class for {@link Widget}s that can contain other {@link Widget}s.
 */
public abstract class WidgetContainer extends Widget {
  
  public ArrayList children = new ArrayList();
  
  /**
   * Adds a child widget.<br>
   * If the widget already has a parent {@link WidgetContainer}, it is
   * removed from that parent, and this container becomes its parent.
   */
  public void add(Widget widget) {
    // The widget is appended before the old parent removes it. The parent must be a
    // WidgetContainer, or the cast throws.
    children.add(widget);
    if(widget.getParent() != null) {
      WidgetContainer container = (WidgetContainer) widget.getParent();
      container.remove(widget);
    }
    // setParent runs after the old parent's remove, which resets the widget, so the new parent is
    // not cleared.
    widget.setParent(this);
  }
  
  /**
   * Remove a child widget and reset it.
   */
  public void remove(Widget widget) {
    children.remove(widget);
    widget.reset();
  }
  
  /**
   * Remove all children from this widget.
   */
  public void removeAll() {
    // Unlike remove, this neither resets the children nor changes their parent.
    children.clear();
  }
  
  @Override
  public void reset() {
    children.clear();
    super.reset();
  }
  
  @Override
  public void propagate(Optimizer optimizer) {
    super.propagate(optimizer);
    // The size is read once, so the list must not change while the children propagate.
    int count = children.size();
    for(int i = 0; i < count; i++) {
      Widget widget = (Widget) children.get(i);
      widget.propagate(optimizer);
    }
  }
  
  public abstract void applyLayout();
  
  
  // properties, get/set ------------------------------------------------------
  
  /**
   * Return all child elements.
   */
  public ArrayList getChildren() {
    // Returns the live list, not a copy.
    return children;
  }
}
