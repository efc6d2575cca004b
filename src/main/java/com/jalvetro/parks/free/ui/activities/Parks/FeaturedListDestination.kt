/*
 * Navigation destination that reads a parcelable list of AlsaVia from the entry's "featured"
 * argument and hands it, with the controller, to DetailFeaturedGuideListScreen.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.guides.detail.DetailFeaturedGuideListScreen
import com.jalvetro.parks.free.domain.entities.AlsaVia

internal class FeaturedListDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showFeaturedList(
        entry: NavBackStackEntry,
    ) {
        // The result is null when the entry has no arguments bundle or no list under "featured".
        val featured =
            entry.arguments
                ?.getParcelableArrayList<AlsaVia>("featured")
        // Without a list nothing is drawn; an empty list is still passed on.
        if (featured != null) {
            DetailFeaturedGuideListScreen(featured, navController)
        }
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showFeaturedList(entry)
    }
}
