/*
 * Wraps a no-argument callback as a function object; each invoke calls it once.
 */
package app.pridavia

class ForwardingUnitAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
