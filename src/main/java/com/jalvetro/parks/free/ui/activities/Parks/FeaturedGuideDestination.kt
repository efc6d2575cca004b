/*
 * Opens a guide screen from a navigation entry. It reads a Parcelable AlsaVia under the key
 * "guide" and hands it, with the app-level NavHostController, to TorraNorNavScreen.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.guides.home.TorraNorNavScreen
import com.jalvetro.parks.free.domain.entities.AlsaVia

class FeaturedGuideDestination(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        entry: NavBackStackEntry
    ) {
        with(entry) {
            val guide = arguments?.getParcelable<AlsaVia>("guide")

            // If the guide or the arguments are missing, the destination draws nothing and does
            // not fail.
            guide?.let {
                TorraNorNavScreen(
                    appNavController = navController, guide = it
                )
            }
        }
    }
}
