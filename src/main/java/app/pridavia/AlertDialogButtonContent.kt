/*
 * Composable content for a RowScope slot that draws the given text as a Text in the theme's
 * labelLarge style. The color is Color.Unspecified, so the text color comes from the style or the
 * surrounding content color. When nothing relevant changed, the previous output is reused.
 */
package app.pridavia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

class AlertDialogButtonContent(
    private val text: String,
    private val parentChanged: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only skip when nothing changed and the composer allows skipping
        if (composer.skipping and ((changed and 0x51) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(970696023, changed, -1, "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.ProfileScreenAlertDialog.<anonymous>.<anonymous> (TeldedorProfileScreen.kt:189)")
            }
            Text(
                text = text,
                color = Color.Unspecified,
                style = MaterialTheme.typography.labelLarge
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
