package com.jalvetro.parks.free.ui.activities.Parks

import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import alsavia.FeaturedListScreen

/**
 * Navigation destination that shows the featured list passed as a parcelable array list under
 * "featured".
 */
internal class FeaturedListDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showFeaturedList(
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1335658056,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:398)",
            )
        }
        val featured =
            entry.arguments
                ?.getParcelableArrayList<Parcelable>("featured")
        // Without the list nothing is drawn; an empty list is still passed on to the screen.
        if (featured != null) {
            FeaturedListScreen(featured, navController, composer, 72)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        showFeaturedList(entry, composer, changed)
    }
}
