/*
 * Draws the park POI map. It reads one parcelable Featured under "featured" and float "lat" and
 * "long" from the entry's arguments, then widens the coordinates to Double. ParkPoiMapView is
 * shown only when all three are non-null. A missing float key reads as 0f, so a missing "featured"
 * or missing arguments are what leave the destination empty.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.ParkPoiMapView
import com.jalvetro.parks.free.domain.entities.Featured

class ParkPoiMapContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) = with(entry) {
        val featured = arguments?.getParcelable<Featured>("featured")
        val lat = arguments?.getFloat("lat")?.toDouble()
        val long = arguments?.getFloat("long")?.toDouble()

        if (lat != null) {
            if (long != null) {
                if (featured != null) {
                    ParkPoiMapView(
                        featured = featured,
                        latitude = lat,
                        longitude = long,
                        navController = navController
                    )
                }
            }
        }
    }
}
