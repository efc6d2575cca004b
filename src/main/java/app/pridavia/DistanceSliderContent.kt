/*
 * Composable slot content that draws one clickable text label. Clicking it calls the given
 * callback with that same label. The text is white under the system dark theme and black
 * otherwise, in the bodyLarge style.
 */
package app.pridavia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DistanceSliderContent(
    private val callback: (String) -> Unit,
    private val label: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only skip when nothing changed and the composer allows skipping
        if (composer.skipping and ((changed and 0xb) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1533343936, changed, -1, "com.jalvetro.parks.free.ui.activities.Teldedor.Profile.Accomplishment.TeldedorProfileDistanceSlider.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TeldedorProfileScreen.kt:688)")
            }
            // The click action is remembered with callback and label as keys, so a new
            // InvokeStringCallbackAction is built only when either changes. Because padding comes
            // after clickable, the 8dp by 5dp padding is part of the touch area.
            Text(
                text = label,
                modifier = Modifier
                    .clickable(
                        onClick = remember(callback, label) { InvokeStringCallbackAction(callback, label) }
                    )
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                style = MaterialTheme.typography.bodyLarge.merge()
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
