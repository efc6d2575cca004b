/*
 * Reads the POI list parcelled under "pois" in a back stack entry, copies it into a mutable list,
 * and shows it in ParkFeaturedPOIListView with the held navigation controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import badge.ParkFeaturedPOIListView
import com.jalvetro.parks.free.domain.entities.POI

internal class PoisListContent(private val navController: NavHostController) {
    @Composable
    fun renderPois(backStackEntry: NavBackStackEntry) {
        val pois = backStackEntry.arguments?.getParcelableArrayList<POI>("pois")
            ?.toMutableList()

        // No "pois" argument means nothing is composed.
        pois?.let {
            ParkFeaturedPOIListView(
                pois = it, navController = navController
            )
        }
    }

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        renderPois(backStackEntry)
}
