package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.campaign.ui.CampaignEarnedBadgeScreen

/**
 * Navigation destination that shows the campaign earned badge screen; it reads no arguments from
 * the entry.
 */
internal class ScreenContentDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showScreenContent(
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1248030873,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:405)",
            )
        }
        // Only the nav controller is passed, so anything the screen shows must come from
        // elsewhere.
        CampaignEarnedBadgeScreen(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(it: NavBackStackEntry, composer: Composer?, changed: Int) {
        showScreenContent(it, composer, changed)
    }
}
