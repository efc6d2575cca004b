/*
 * Wraps the paywall screen as a navigation destination. Invoking this object with a back stack
 * entry draws PaywallScreen with the stored controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import subscription.PaywallScreen

internal class PaywallDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showPaywall(
        it: NavBackStackEntry,
    ) {
        // The entry is not read; only the controller is passed on.
        PaywallScreen(navController)
    }

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        showPaywall(it)
    }
}
