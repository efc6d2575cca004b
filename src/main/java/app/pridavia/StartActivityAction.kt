/*
 * Starts the captured intent from the captured context each time it is invoked, reusing the same
 * Intent instance.
 */
package app.pridavia

import android.content.Context
import android.content.Intent

class StartActivityAction(
    private val context: Context,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        context.startActivity(intent)
    }
}
