package com.jalvetro.parks.free.ui.activities.Parks

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import searchmap.SearchMapView

/**
 * Navigation destination for the search map that also records an analytics event on arrival.
 */
internal class MapButtonDestination(
    private val navController: NavHostController,
    private val tracker: AnalyticsTracker,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showMapButton(
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -442705825,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:523)",
            )
        }
        // Keyed on Unit, the event is logged once when this destination enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit, {
            tracker.logEvent("search_map_button_tapped")
        }, composer, 70)
        // The map is drawn in the same pass; logging runs asynchronously and does not hold it
        // back.
        SearchMapView(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(it: NavBackStackEntry, composer: Composer?, changed: Int) {
        showMapButton(it, composer, changed)
    }
}
