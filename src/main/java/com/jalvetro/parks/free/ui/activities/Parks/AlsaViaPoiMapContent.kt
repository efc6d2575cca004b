/*
 * Draws the AlsaVia POI map destination. It reads a parcelable AlsaVia list under "featured" and
 * float "lat" and "long" from the entry's arguments, then widens the coordinates to Double.
 * AlsaViaPOIMapView is shown only when all three are non-null; otherwise the destination composes
 * nothing.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.AlsaViaPOIMapView
import com.jalvetro.parks.free.domain.entities.AlsaVia

class AlsaViaPoiMapContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) =
        with(entry) {
            val featured = arguments?.getParcelableArrayList<AlsaVia>("featured")
            // Bundle.getFloat gives 0f for a missing key, so lat and long are null only when the
            // entry has no arguments at all.
            val lat = arguments?.getFloat("lat")?.toDouble()
            val long = arguments?.getFloat("long")?.toDouble()

            if (lat != null) {
                if (long != null) {
                    if (featured != null) {
                        AlsaViaPOIMapView(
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
