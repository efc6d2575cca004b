package app.guides.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.imagedetails.ImageDetailsScreen

// Compose internal class for singleton composable lambdas extracted from TorraNorNavScreen.

internal object TorraNorNavSingletons {

    /**
     * Image details screen for a back stack entry: shows an image with its title and author.
     */
    val imageDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry: NavBackStackEntry ->
            // Each argument is read independently and may be null when the route was opened
            // without it or the entry carries no arguments bundle.
            val title = backStackEntry.arguments?.getString("title")
            val author = backStackEntry.arguments?.getString("author")
            val imageURL = backStackEntry.arguments?.getString("imageURL")

            // The card is composed only when title, imageURL and author are all present; if any is
            // missing the lambda emits nothing rather than a partial card.
            title?.let {
                imageURL?.let {
                    author?.let { ImageDetailsScreen(title, it, imageURL) }
                }
            }
        }
}
