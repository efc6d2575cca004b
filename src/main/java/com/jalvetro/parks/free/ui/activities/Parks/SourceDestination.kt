package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.TeldedorSource
import app.auth.TeldedorMainScreen
import app.auth.parseSource

/**
 * Navigation destination that opens the teldedor screen for the category named by the "source"
 * argument.
 */
internal class SourceDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showSourceScreen(
        entry: NavBackStackEntry,
    ) {
        // A null source, from missing arguments or key, lands in the else branch.
        val sourceRaw = entry.arguments?.getString("source")

        // Any source other than OTHER or PARK falls back to the OTHER category
        when (sourceRaw) {
            "OTHER", "PARK" -> {
                // parseSource may still return null, in which case OTHER is used just like the
                // else branch.
                val category = parseSource(sourceRaw) ?: TeldedorSource.OTHER
                TeldedorMainScreen(navController, category)
            }
            else -> {
                TeldedorMainScreen(navController, TeldedorSource.OTHER)
            }
        }
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showSourceScreen(entry)
    }
}
