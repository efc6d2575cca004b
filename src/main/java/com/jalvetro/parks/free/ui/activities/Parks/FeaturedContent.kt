/*
 * Reads the Featured parcelable stored under "items" in a back stack entry and shows it in
 * DetailListView with the held navigation controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.guides.state.DetailListView
import com.jalvetro.parks.free.domain.entities.Featured

internal class FeaturedContent(private val navController: NavHostController) {
    @Composable
    fun renderFeatured(backStackEntry: NavBackStackEntry) {
        // Missing arguments or no "items" value compose nothing.
        backStackEntry.arguments?.getParcelable<Featured>("items")?.let {
            DetailListView(it, navController = navController)
        }
    }

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        renderFeatured(backStackEntry)
}
