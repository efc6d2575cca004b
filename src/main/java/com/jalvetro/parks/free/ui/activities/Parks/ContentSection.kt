package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.content.ContentSectionScreen

/**
 * Draws the content section screen and ignores the entry's arguments.
 */
class ContentSection(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        ContentSectionScreen(navController = navController)
    }
}
