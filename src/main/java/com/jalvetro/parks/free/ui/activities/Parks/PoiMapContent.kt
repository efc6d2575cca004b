/*
 * Draws the POI map screen from float arguments keyed "latitude" and "longitude", unlike the "lat"
 * and "long" keys of the other map destinations. Both are widened to Double, and POIMapScreen is
 * shown only when both are non-null. invoke forwards, so the instance can be called like a
 * function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.poimap.POIMapScreen

internal class PoiMapContent(private val navController: NavHostController) {
    @Composable
    fun renderPoiMap(backStackEntry: NavBackStackEntry) {
        val latitude = backStackEntry.arguments?.getFloat("latitude")?.toDouble()
        val longitude = backStackEntry.arguments?.getFloat("longitude")?.toDouble()

        if (latitude != null && longitude != null) {
            POIMapScreen(
                latitude = latitude,
                longitude = longitude,
                navController = navController
            )
        }
    }

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        renderPoiMap(backStackEntry)
}
