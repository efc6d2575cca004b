package app.di

import android.view.View

/** Shows a hidden view (a pin's callout) or hides a shown one. */
fun View.toggleVisibility() {
    // INVISIBLE counts as hidden and becomes VISIBLE. Hiding always uses GONE, which frees the
    // view's space.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
