/*
 * Ignores its argument. It reports the current state to the callback and then flips it, so the
 * callback sees the value before the toggle: true gives callback(true), and the state becomes
 * false.
 */
package app.pridavia

import androidx.compose.runtime.MutableState

class ToggleStateHandler(
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(toggle: Boolean) {
        callback(state.value)
        state.value = !state.value
    }
}
