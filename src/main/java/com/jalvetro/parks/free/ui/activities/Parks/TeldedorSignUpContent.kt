/*
 * Sign-up destination: the back stack entry is ignored, and TeldedorSignUp receives just the nav
 * controller. invoke forwards to renderSignUp, so the instance can be called like a function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import teldedor.profile.TeldedorSignUp

internal class TeldedorSignUpContent(private val navController: NavHostController) {
    @Composable
    fun renderSignUp(it: NavBackStackEntry) {
        TeldedorSignUp(navController = navController)
    }

    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        renderSignUp(it)
}
