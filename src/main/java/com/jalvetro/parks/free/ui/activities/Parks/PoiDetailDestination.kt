/*
 * Shows the POI detail screen for the integer "poiID" argument of a navigation entry. It passes
 * the NavHostController, the composition's current Context and the ViewModel given at
 * construction, which every entry drawn here shares.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.badge.ParkPOIDetailScreen
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel

class PoiDetailDestination(
    private val navController: NavHostController,
    private val viewModel: ParkPOIDetailScreenViewModel
) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        entry: NavBackStackEntry
    ) {
        with(entry) {
            // Bundle.getInt returns 0 when the key is missing, so poi is null only when the
            // arguments themselves are null.
            val poi = arguments?.getInt("poiID")

            poi?.let {
                // The POI id is passed as poiId.
                ParkPOIDetailScreen(
                    poiId = it,
                    navController = navController,
                    context = LocalContext.current,
                    model = viewModel
                )
            }
        }
    }
}
