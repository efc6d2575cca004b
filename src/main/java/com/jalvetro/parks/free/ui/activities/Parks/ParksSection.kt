/*
 * Exposes ParksMainScreen as a composable navigation destination. It passes the shared
 * NavHostController and ignores the back stack entry.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.parks.nearby.ParksMainScreen

class ParksSection(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        ParksMainScreen(navController = navController)
    }
}
