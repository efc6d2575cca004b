/*
 * Builds a two-level FrameLayout tree under a plain View and checks that getParentTree yields the
 * parents from the nearest one outward. The view itself is not included, and the walk ends at the
 * outer layout, which has no parent.
 */
package app.view.tree

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewParentsTest {
    @Test
    fun parentTreeRunsFromTheDirectParentToTheRoot() {
        val context = RuntimeEnvironment.getApplication()
        val outer = FrameLayout(context)
        val inner = FrameLayout(context).also(outer::addView)
        val view = View(context).also(inner::addView)
        assertEquals(listOf(inner, outer), view.getParentTree().toList())
    }
}
