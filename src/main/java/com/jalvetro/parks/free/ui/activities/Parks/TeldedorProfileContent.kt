/*
 * Profile destination: the back stack entry is ignored and showProfileScreen receives only the nav
 * controller. invoke forwards to renderProfile, so the instance can be called like a function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pridavia.showProfileScreen

internal class TeldedorProfileContent(private val navController: NavHostController) {
    @Composable
    fun renderProfile(it: NavBackStackEntry) {
        showProfileScreen(navController = navController)
    }

    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        renderProfile(it)
}
