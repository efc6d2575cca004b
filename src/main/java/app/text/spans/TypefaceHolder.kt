package app.text.spans

import android.graphics.Typeface
import androidx.compose.runtime.State

class TypefaceHolder(
    private val resolveResult: State<Any>,
    private val parent: TypefaceHolder?
) {
    /**
     * Snapshot taken at construction; isStale compares against it by identity, not equality.
     */
    private val value: Any? = resolveResult.value

    val typeface: Typeface
        get() {
            // Throws ClassCastException if the snapshot is null or not a Typeface.
            return value as Typeface
        }

    // True once the resolved value has changed here or anywhere up the parent chain
    val isStale: Boolean
        get() {
            return if (resolveResult.value === value) {
                parent != null && parent.isStale
            } else {
                true
            }
        }
}
