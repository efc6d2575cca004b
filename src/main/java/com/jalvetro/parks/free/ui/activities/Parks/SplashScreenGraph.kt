/*
 * Registers three start-up routes by literal name: splash_screen draws SplashScreen, onboard draws
 * OnBoardScreens, and app_entry_point hands over to the activity's main screen. Like
 * NavGraphContent, an instance is a NavGraphBuilder function, and invoke forwards to
 * buildNavGraph.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.campaign.compose.SplashScreen
import app.onboard.compose.OnBoardScreens

class SplashScreenGraph(
    private val navController: NavHostController,
    private val activity: HomeActivity,

) : (NavGraphBuilder) -> Unit {
    private fun buildNavGraph(navHost: NavGraphBuilder) {
        // These routes are string literals rather than NavDestination routes, so navigating here
        // needs exactly the same text.
        navHost.composable(
            route = "splash_screen",
            content = {
                SplashScreen(navController)
            },
        )
        navHost.composable(
            route = "app_entry_point",
            content = {
                activity.MainScreenView()
            }
        )
        navHost.composable(
            route = "onboard",
            content = {
                OnBoardScreens(navController)
            }
        )
    }

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        buildNavGraph(navGraphBuilder)
    }
}
