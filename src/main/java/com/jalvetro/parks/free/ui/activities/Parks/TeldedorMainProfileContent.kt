/*
 * Main profile destination: the back stack entry is never read, so the screen only ever gets the
 * nav controller. invoke forwards to renderMainProfile so the instance can be called like a
 * function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import teldedor.profile.TeldedorMainProfileScreen

internal class TeldedorMainProfileContent(private val navController: NavHostController) {
    @Composable
    fun renderMainProfile(it: NavBackStackEntry) {
        TeldedorMainProfileScreen(navController = navController)
    }

    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        renderMainProfile(it)
}
