/*
 * Navigation destination that reads a region ID, region name and category from the entry's
 * arguments and shows BrowseByPOIList for them.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.browse.BrowseByPOIList

internal class RegionDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showRegionScreen(
        entry: NavBackStackEntry,
    ) {
        // Bundle.getInt gives 0 for an absent key, so regionID is null only when there is no
        // arguments bundle.
        val regionID = entry.arguments?.getInt("regionID")
        val regionName = entry.arguments?.getString("regionName")
        val category = entry.arguments?.getString("category")
        // If any value is null, nothing is drawn.
        if (regionID != null && regionName != null && category != null) {
            BrowseByPOIList(navController, regionID, regionName, category)
        }
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showRegionScreen(entry)
    }
}
