/*
 * Draws the guide POI map. It reads the "featured" string and float "lat" and "long" from the
 * entry's arguments, widens the coordinates to Double, and shows GuidePoiMapView with the string
 * as its title. invoke forwards, so the instance can be called like a function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.GuidePoiMapView

internal class GuidePoiMapContent(private val navController: NavHostController) {
    @Composable
    fun renderGuidePoiMap(backStackEntry: NavBackStackEntry) {
        val featuredName = backStackEntry.arguments?.getString("featured")
        val lat = backStackEntry.arguments?.getFloat("lat")?.toDouble()
        val long = backStackEntry.arguments?.getFloat("long")?.toDouble()

        // Of the three checks, featuredName is the one that catches a missing key, since getString
        // returns null where getFloat returns 0f.
        if (lat != null && long != null && featuredName != null) {
            GuidePoiMapView(
                title = featuredName,
                lat = lat,
                long = long,
                navController = navController
            )
        }
    }

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        renderGuidePoiMap(backStackEntry)
}
