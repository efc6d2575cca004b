/*
 * Binds a fixed string to a (String) callback, so it can serve as a no-argument click handler.
 */
package app.pridavia

class InvokeStringCallbackAction(
    private val callback: (String) -> Unit,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        callback(text)
    }
}
