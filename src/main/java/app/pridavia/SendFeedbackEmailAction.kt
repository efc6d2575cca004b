/*
 * Adapts sendFeedbackEmail into a no-argument action that uses the context captured at
 * construction.
 */
package app.pridavia

import android.content.Context

class SendFeedbackEmailAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        sendFeedbackEmail(context)
    }
}
