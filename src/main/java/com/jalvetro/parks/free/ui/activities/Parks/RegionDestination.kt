package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.browse.BrowseByListScreen

/**
 * Navigation destination that lists points of interest for a region, needing its id, name and
 * category.
 */
internal class RegionDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showRegionScreen(
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                2140983104,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:509)",
            )
        }
        // getInt never yields null for a missing key, only 0, so regionID is null only when the
        // whole bundle is.
        val regionID = entry.arguments?.getInt("regionID")
        val regionName = entry.arguments?.getString("regionName")
        val category = entry.arguments?.getString("category")
        // All three values must be present; if any is missing the screen is skipped entirely.
        if (regionID != null && regionName != null && category != null) {
            BrowseByListScreen.showPoiList(navController, regionID, regionName, category, composer, 8)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        showRegionScreen(entry, composer, changed)
    }
}
