package app.parks.nearby

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.imagedetails.ImageDetailsScreen

internal object HomeActivityComposables {
    val imageDetailsContent: @Composable (NavBackStackEntry) -> Unit = { entry: NavBackStackEntry ->
        // Each field is null when the entry's bundle is absent or lacks the key.
        var title : String? = entry.arguments?.getString("title")
        // Plus signs in the author are turned back into spaces.
        var credit : String? = entry.arguments?.getString("author")?.replace("+", " ")
        var imageURL : String? = entry.arguments?.getString("imageURL")

        // The image details are drawn only when all three values are present; otherwise nothing
        // renders.
        if(title != null && imageURL != null && credit != null) {
            ImageDetailsScreen(title, credit, imageURL)
        }
    }
}
