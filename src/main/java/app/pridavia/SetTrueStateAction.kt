/*
 * Action that sets the held Boolean state to true on every call and never resets it.
 */
package app.pridavia

import androidx.compose.runtime.MutableState

class SetTrueStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
