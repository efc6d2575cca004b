/*
 * Draws a Material divider with 15 dp padding on every side, coloured from a hex string via
 * fromHex.
 */
package app.campaign.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun JalvetroDivider() {
    Divider(
        modifier = Modifier
            .padding(15.dp),
        color = Color.fromHex("#ededed")
    )
}
