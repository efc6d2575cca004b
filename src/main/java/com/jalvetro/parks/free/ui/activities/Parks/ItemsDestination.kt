package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import alsavia.DetailGuideListScreen

/**
 * Navigation destination that shows the guide list for the "items" argument of its back stack
 * entry.
 */
internal class ItemsDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showItems(
        entry: NavBackStackEntry,
    ) {
        // With no arguments or no "items" string nothing is drawn.
        val items = entry.arguments?.getString("items")
        if (items != null) {
            DetailGuideListScreen(items, navController)
        }
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showItems(entry)
    }
}
