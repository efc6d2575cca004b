/*
 * Plain JUnit checks of the constraint layout model. They cover match-parent sizing through
 * Solver, moving a Widget between WidgetContainers, and WidgetGroup's traversal of nested groups.
 */
package app.layout.constraints

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConstraintsTest {
    @Test
    fun matchParentWidthSpansTheContainerLessMargins() {
        val widget = Widget().apply {
            dimensionModes[0] = Widget.DimensionMode.MATCH_PARENT
            left.margin = 8
            right.margin = 16
        }
        // Worked numbers: left = margin 8, right = 400 − 16 = 384, width = 384 − 8 = 376. The
        // vertical resolution stays −1 since only dimension 0 is set to match-parent.
        MatchConstraints.applyMatchParent(Measure(400, 300), Solver(), widget)
        assertEquals(8, widget.left.variable.value)
        assertEquals(384, widget.right.variable.value)
        assertEquals(376, widget.width)
        assertEquals(-1, widget.verticalResolution)
    }

    @Test
    fun addingAWidgetMovesItFromItsOldContainer() {
        val old = object : WidgetContainer() { override fun applyLayout() {} }
        val new = object : WidgetContainer() { override fun applyLayout() {} }
        val widget = Widget()
        old.add(widget)
        new.add(widget)
        assertEquals(0, old.children.size)
        assertSame(new, widget.parent)
    }

    @Test
    fun groupVisitsItsChildrenAndCollectsTheWholeSubtree() {
        val inner = object : WidgetGroup() {}
        val leaf = Widget()
        inner.addWidget(leaf)
        val group = object : WidgetGroup() {}
        val children = listOf(Widget(), Widget(), Widget(), Widget(), inner)
        children.forEach(group::addWidget)
        val visited = ArrayList<Widget>()
        val collected = ArrayList<Widget>()
        group.collectChildren(collected, 0) { visited.add(it) }
        // Visited and collected alike: the five direct children in insertion order, then the
        // nested group's leaf.
        assertEquals(children + leaf, visited)
        assertEquals(children + leaf, collected)
    }
}
