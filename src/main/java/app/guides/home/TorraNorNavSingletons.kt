package app.guides.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.guidecard.GuideCardContent

// Compose internal class for singleton composable lambdas extracted from TorraNorNavScreen.

internal object TorraNorNavSingletons {

    /**
     * Guide card content for a back stack entry — shows title, author and image for a guide.
     */
    val `lambda-1`: Function3<NavBackStackEntry, Composer, Int, Any?> =
        composableLambdaInstance(
            key = 1953702977,
            tracked = false,
        ) { backStackEntry: NavBackStackEntry, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    1953702977,
                    changed,
                    -1,
                    "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.ComposableSingletons\$TorraNorNavScreenKt.lambda-1.<anonymous> (TorraNorNavScreen.kt:245)",
                )
            }
            // Each argument is read independently and may be null when the route was opened
            // without it or the entry carries no arguments bundle.
            val title = backStackEntry.arguments?.getString("title")
            val author = backStackEntry.arguments?.getString("author")
            val imageURL = backStackEntry.arguments?.getString("imageURL")

            // The card is composed only when title, imageURL and author are all present; if any is
            // missing the lambda emits nothing rather than a partial card.
            title?.let {
                imageURL?.let {
                    author?.let { GuideCardContent(title, it, imageURL, composer, 0) }
                }
            }
            // The end event pairs with the start above and is emitted under the same trace check,
            // so the two stay balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
}
