/*
 * Centres the message across the full width with 20 dp padding on every side; the text is white
 * under the system dark theme and black otherwise.
 */
package app.search

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Centred message shown in a results list when a search finds nothing.
 */
@Composable
fun NoResultText(text: String) {
    // Colour follows the system setting, not MaterialTheme.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
        textAlign = TextAlign.Center
    )
}
