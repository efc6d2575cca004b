/*
 * Shows the nearby parks map. It reads float "lat" and "long" from the entry's arguments, widens
 * them to Double, and passes them to NearbyParksMapView as lat and lng. If the entry carries no
 * arguments, both values are null and nothing is drawn.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.NearbyParksMapView

internal class NearbyParksMapContent(private val navController: NavHostController) {
    @Composable
    fun renderNearbyParksMap(backStackEntry: NavBackStackEntry) {
        val lat = backStackEntry.arguments?.getFloat("lat")?.toDouble()
        val long = backStackEntry.arguments?.getFloat("long")?.toDouble()

        if (lat != null && long != null) {
            NearbyParksMapView(
                lat = lat,
                lng = long,
                navController = navController
            )
        }
    }

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        renderNearbyParksMap(backStackEntry)
}
