package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.TeldedorCategory
import app.auth.TeldedorRoute

/**
 * Navigation destination that opens the teldedor screen for the category named by the "source"
 * argument.
 */
internal class SourceDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showSourceScreen(
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                2006551819,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:229)",
            )
        }
        // A null source, from missing arguments or key, lands in the else branch.
        val sourceRaw = entry.arguments?.getString("source")

        // Any source other than OTHER or PARK falls back to the OTHER category
        when (sourceRaw) {
            "OTHER", "PARK" -> {
                // Each branch opens its own replaceable group with a distinct key, so switching
                // source swaps the composed content instead of reusing it; the composer must be
                // non-null here.
                composer!!.startReplaceableGroup(1490361336)
                // parseCategory may still return null, in which case OTHER is used just like the
                // else branch.
                val category = TeldedorRoute.parseCategory(sourceRaw) ?: TeldedorCategory.OTHER
                TeldedorRoute.show(navController, category, composer, 8)
                // Group end must match the start in the same branch or the composition breaks.
                composer.endReplaceableGroup()
            }
            else -> {
                composer!!.startReplaceableGroup(1490361620)
                TeldedorRoute.show(navController, TeldedorCategory.OTHER, composer, 56)
                composer.endReplaceableGroup()
            }
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        showSourceScreen(entry, composer, changed)
    }
}
