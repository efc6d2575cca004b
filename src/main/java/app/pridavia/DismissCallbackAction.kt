/*
 * Wraps a no-argument callback as a function object; each invoke calls it once.
 */
package app.pridavia

class DismissCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
