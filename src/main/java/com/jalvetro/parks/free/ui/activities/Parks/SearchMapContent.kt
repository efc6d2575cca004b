/*
 * Navigation destination for the search map. Each time it enters composition it logs an analytics
 * event, then draws SearchMapView with the controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.poimap.SearchMapView

internal class SearchMapContent(
    private val navController: NavHostController,
    private val tracker: AnalyticsTracker,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showSearchMap(
        it: NavBackStackEntry,
    ) {
        // Keyed on Unit, this effect runs once per entry into composition, not on every
        // recomposition, so the event is not logged repeatedly.
        LaunchedEffect(Unit) {
            tracker.logEvent("search_map_button_tapped")
        }
        SearchMapView(navController)
    }

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        showSearchMap(it)
    }
}
