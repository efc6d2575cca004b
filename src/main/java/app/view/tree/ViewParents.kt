package app.view.tree

import android.view.View
import android.view.ViewParent

/** Walks up the view hierarchy, yielding each parent in turn. */
fun View.getParentTree(): Sequence<ViewParent> {
    // The sequence starts at the direct parent, not this view, and ends at the first null parent.
    return generateSequence(parent, ViewParent::getParent)
}
