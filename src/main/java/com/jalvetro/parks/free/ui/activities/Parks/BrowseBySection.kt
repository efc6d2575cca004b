/*
 * Wraps BrowseByScreen as a composable navigation destination, which the nav graph calls with a
 * back stack entry.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.browse.BrowseByScreen

/**
 * Draws the browse-by screen and ignores the entry's arguments.
 */
class BrowseBySection(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The source label is always "Search", whichever route opened this destination.
        BrowseByScreen(navController = navController, source = "Search")
    }
}
