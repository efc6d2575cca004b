package app.guides.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Compose internal class for singleton composable lambdas extracted from TorraNorScreen.

internal object TorraNorScreenSingletons {

    /**
     * Delete offline map button content.
     */
    val deleteButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Delete",
            color = Color.Red,
            style = MaterialTheme.typography.button,
        )
    }

    /**
     * Cancel button in delete confirmation dialog.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        // Same layout as the delete label, differing only in the text and the colour
        // accessor.
        Text(
            text = "Cancel",
            color = Color.Black,
            style = MaterialTheme.typography.button,
        )
    }

    /**
     * "Delete offline map" header text in confirmation dialog.
     */
    val deleteDialogTitle: @Composable () -> Unit = {
        // fillMaxWidth lets the TextAlign setting position the header across the whole
        // dialog width instead of within the text's own bounds.
        Text(
            text = "Delete offline map",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )
    }

    /**
     * "Are you sure you want to delete this offline map?" — delete confirmation dialog body.
     */
    val deleteDialogText: @Composable () -> Unit = {
        // The body text has no dynamic inputs, so it is held as a single instance and only
        // redrawn when the composer cannot skip.
        Text(text = "Are you sure you want to delete this offline map?")
    }
}
