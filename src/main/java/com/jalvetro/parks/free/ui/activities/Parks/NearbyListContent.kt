/*
 * Shows the nearby list destination. It reads float "lat" and "long" and an optional "filterTag"
 * string from the entry's arguments, then passes them to NearbyListScreen with the coordinates
 * kept as Float. The screen appears only when both coordinates are non-null; a null filterTag is
 * passed through as is.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.parks.nearby.NearbyListScreen

internal class NearbyListContent(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showNearbyList(
        entry: NavBackStackEntry,
    ) {
        val arguments = entry.arguments
        val latitude = arguments?.getFloat("lat")
        val longitude = arguments?.getFloat("long")
        val filterTag = arguments?.getString("filterTag")
        if (latitude != null && longitude != null) {
            NearbyListScreen(latitude, longitude, filterTag, navController)
        }
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showNearbyList(entry)
    }
}
