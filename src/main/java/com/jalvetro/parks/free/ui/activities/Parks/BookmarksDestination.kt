/*
 * Wraps the bookmarks screen as a navigation destination. Invoking this object with a back stack
 * entry draws BookmarkMainScreen with the stored controller.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bookmarks.BookmarkMainScreen

internal class BookmarksDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showBookmarks(
        it: NavBackStackEntry,
    ) {
        // The entry is not read; only the controller is passed on.
        BookmarkMainScreen(navController)
    }

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        showBookmarks(it)
    }
}
