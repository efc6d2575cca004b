package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import guidelist.DetailGuideListScreen

/**
 * Navigation destination that shows the guide list for the "items" argument of its back stack
 * entry, drawing into the given composer.
 */
internal class ItemsDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showItems(
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                261730695,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:264)",
            )
        }
        // With no arguments or no "items" string nothing is drawn, but the trace section still
        // opens and closes.
        val items = entry.arguments?.getString("items")
        if (items != null) {
            DetailGuideListScreen(items, navController, composer, 64)
        }
        // Must pair with the traceEventStart above, so keep both guarded by the same
        // isTraceInProgress check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        showItems(entry, composer, changed)
    }
}
