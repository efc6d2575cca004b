/*
 * Sign-in destination: the back stack entry is never read, and TeldedorSignInScreen receives only
 * the nav controller. invoke forwards to renderSignIn, so the instance can be called like a
 * function.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.TeldedorSignInScreen

internal class TeldedorSignInContent(private val navController: NavHostController) {

    @Composable
    fun renderSignIn(it: NavBackStackEntry) {
        TeldedorSignInScreen(navController = navController)
    }

    @Composable
    operator fun invoke(it: NavBackStackEntry) =
        renderSignIn(it)
}
