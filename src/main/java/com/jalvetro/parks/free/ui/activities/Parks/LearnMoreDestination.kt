package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalvetro.parks.free.R
import app.campaign.compose.LearnMoreScreen

/**
 * Navigation destination for the learn-more card, taking title, image and description from the
 * entry arguments.
 */
internal class LearnMoreDestination(
    private val navController: NavHostController,
) : (NavBackStackEntry, Composer?, Int) -> Unit {
    private fun showLearnMoreCard(
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1952727650,
                changed,
                (-1).toInt(),
                "com.jalvetro.parks.free.ui.activities.Parks.HomeActivity.NavigationGraph.<anonymous>.<anonymous> (HomeActivity.kt:382)",
            )
        }
        val bundle = entry.arguments
        val title = bundle?.getString("title")
        // Bundle.getInt returns 0 for a missing key, so the drawable fallback only applies when
        // the whole bundle is null.
        val image = bundle?.getInt("image")
        val description = bundle?.getInt("description")
        LearnMoreScreen(
            imageId = image ?: R.drawable.learn_more_1,
            title = title ?: "",
            descriptionId = description ?: R.string.learn_more_1_description,
            navController = navController,
            composer = composer,
            4096,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        showLearnMoreCard(entry, composer, changed)
    }
}
