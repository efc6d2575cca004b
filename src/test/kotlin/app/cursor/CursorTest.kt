/*
 * Covers LayoutCursorAdapter and CursorFilter over in-memory MatrixCursors of park names. The
 * adapter test binds rows through an anonymous bindView override. The filter test gives
 * CursorFilter callbacks that keep the current cursor in a local variable, so a finished filter
 * shows up as a swapped cursor.
 */
package app.cursor

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CursorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each row's _id is its index, so parks("Acadia", "Zion") gives Acadia row 0 and Zion row 1.
     */
    private fun parks(vararg names: String) =
        MatrixCursor(arrayOf("_id", "name")).apply { names.forEachIndexed { i, n -> addRow(arrayOf(i, n)) } }

    @Test
    fun adapterInflatesItsLayoutForEachRow() {
        val adapter = object : LayoutCursorAdapter(context, android.R.layout.simple_list_item_1, parks("Acadia", "Zion"), false) {
            override fun bindView(view: View, context: Context, cursor: Cursor) {
                (view as TextView).text = cursor.getString(1)
            }
        }
        // Position 1 binds the Zion row, and a null convertView makes the adapter inflate
        // simple_list_item_1.
        val view = adapter.getView(1, null, FrameLayout(context)) as TextView
        assertEquals("Zion", view.text.toString())
    }

    @Test
    fun filterHandsTheQueriedCursorToItsCallbacks() {
        var current: Cursor = parks("Acadia", "Zion")
        val filter = CursorFilter(object : CursorFilter.CursorFilterCallbacks {
            override fun convertToString(cursor: Cursor) = cursor.getString(1)
            override fun runQuery(constraint: CharSequence) = parks("Zion")
            override fun getCursor() = current
            override fun changeCursor(cursor: Cursor) { current = cursor }
        })
        filter.filter("Z")
        // Filtering finishes asynchronously, so the loop waits up to 500 × 10 ms, idling the main
        // looper each time, until the cursor holds one row.
        repeat(500) { if (current.count != 1) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Zion", filter.convertResultToString(current.apply { moveToFirst() }))
    }
}
