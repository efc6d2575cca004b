package app.parks.nearby

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ParksMainScreenComposables {
    val goToSettingsLabel: @Composable RowScope.() -> Unit = {
            // Plain button label; every optional argument keeps its default.
            Text(
                "Go to Settings",
            )
    }
}
