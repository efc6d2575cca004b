package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import subscription.PaywallScreen

/**
 * Navigation destination that shows the paywall screen; it reads no arguments from the entry.
 */
internal class TopBarDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showTopBar(
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                463247494,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:408)",
            )
        }
        // Only the nav controller is passed, so leaving the paywall is handled through navigation.
        PaywallScreen(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(it: NavBackStackEntry, composer: Composer?, changed: Int) {
        showTopBar(it, composer, changed)
    }
}
