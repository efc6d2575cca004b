package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.guides2.GuideMainScreen

/**
 * The back stack entry is accepted but never read. This destination always shows the guides
 * screen.
 */
internal class GuidesContent(private val navController: NavHostController) {
    /**
     * The entry parameter only matches the destination signature.
     */
    @Composable
    fun renderGuides(it: NavBackStackEntry) {
        // The guides screen receives the nav controller so it can navigate on its own.
        GuideMainScreen(navController = navController)
    }

    /**
     * The operator invoke lets the route call an instance directly with its entry.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        renderGuides(it)
}
