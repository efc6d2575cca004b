package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bookmarks.BookmarkMainScreen

/**
 * Navigation destination that shows the bookmarks main screen; it reads no arguments from the
 * entry.
 */
internal class BottomBarDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showBottomBar(
        it: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                295273452,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:223)",
            )
        }
        // Only the nav controller is passed, so bookmark data is loaded by the screen itself.
        BookmarkMainScreen(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(it: NavBackStackEntry, composer: Composer?, changed: Int) {
        showBottomBar(it, composer, changed)
    }
}
