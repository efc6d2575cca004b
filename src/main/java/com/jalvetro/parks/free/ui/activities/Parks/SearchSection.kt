/*
 * Search destination: the entry is never read, so every route into it shows the same SearchScreen,
 * given only the nav controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.SearchScreen

class SearchSection(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        SearchScreen(navController = navController)
    }
}
