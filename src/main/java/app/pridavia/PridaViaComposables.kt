package app.pridavia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * The button labels and the dialog title of the badge detail screen.
 */
object PridaViaComposables {
    /**
     * Writes the label "SHARE". The button scope parameter is accepted but never read.
     */
    var shareButton: @Composable RowScope.() -> Unit = {
        Text("SHARE")
    }

    /**
     * Same structure as the share button, with the label "DELETE".
     */
    var deleteButton: @Composable RowScope.() -> Unit = {
        Text("DELETE")
    }

    var cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel",
            color = Color.Black,
            style = MaterialTheme.typography.caption)
    }

    /**
     * Matches the cancel button except for the colour and the label.
     */
    var deleteConfirmButton: @Composable RowScope.() -> Unit = {
        Text("Delete",
            color = Color.Red,
            style = MaterialTheme.typography.caption)
    }

    /**
     * Takes no button scope.
     */
    var deleteBadgeDialog: @Composable () -> Unit = {
        Text("Delete badge?",
            Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5)
    }
}
