package app.campaign.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of the "Update" button on the loading screen.
 */
object LoadingScreenSingletons {
    /**
     * Kept in an object so the same lambda instance is reused instead of being recreated on each
     * recomposition.
     */
    val updateButtonContent: @Composable (RowScope.() -> Unit) = {
        Text("Update")
    }
}
