package app.pridavia

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object TeldedorProfileComposables {

    /**
     * Identical in colour and style to the accomplishment cancel button.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel",
            color = Color.Black,
            style = MaterialTheme.typography.caption)
    }

    /**
     * Lays out two text items in a row with padding of 15 and 10.
     */
    val appVersionContent: @Composable () -> Unit = {
        // Layout node holding the version label and value
        Row(
            Modifier.padding(15.dp, 10.dp),
            Arrangement.SpaceBetween,
            Alignment.Top
        ) {
            // The colour follows the system dark theme on each recomposition, for both texts.
            Text("App version:",
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                style = MaterialTheme.typography.subtitle2)
            // The version text is a fixed literal and changes only when it is edited here.
            Text("6.0.28",
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                style = MaterialTheme.typography.subtitle2)
        }
    }
}
