/*
 * Renders the POI list for a navigation entry. It reads the string argument "activity" from the
 * entry's arguments and passes it, with the shared NavHostController, to ParkPOIListView.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.badge.ParkPOIListView

class ActivityDestination(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        entry: NavBackStackEntry
    ) {
        with(entry) {
            val activity = arguments?.getString("activity")

            // If the arguments are null or hold no "activity" string, nothing is drawn.
            activity?.let {
                ParkPOIListView(
                    it,
                    navController = navController
                )
            }
        }
    }
}
