/*
 * Wraps the badge-earned screen as a navigation destination. Invoking this object with a back
 * stack entry draws CampaignEarnedBadgeScreen with the stored controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.campaign.ui.CampaignEarnedBadgeScreen

internal class BadgeEarnedDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showBadgeEarned(
        it: NavBackStackEntry,
    ) {
        // The entry itself is not read; only the controller is passed on.
        CampaignEarnedBadgeScreen(navController)
    }

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        showBadgeEarned(it)
    }
}
