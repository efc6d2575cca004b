/*
 * Navigation destination that builds LearnMoreScreen from the entry's "title", "image" and
 * "description" arguments, using fallback values for whatever is absent.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.jalvetro.parks.free.R
import app.campaign.compose.LearnMoreScreen

internal class LearnMoreDestination(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    private fun showLearnMoreCard(
        entry: NavBackStackEntry,
    ) {
        val bundle = entry.arguments
        // A missing title becomes an empty string below.
        val title = bundle?.getString("title")
        // Bundle.getInt returns 0, not null, for an absent key, so the drawable and string
        // fallbacks below apply only when the entry has no arguments bundle at all.
        val image = bundle?.getInt("image")
        val description = bundle?.getInt("description")
        LearnMoreScreen(
            imageRes = image ?: R.drawable.learn_more_1,
            title = title ?: "",
            descriptionId = description ?: R.string.learn_more_1_description,
            navController = navController,
        )
    }

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        showLearnMoreCard(entry)
    }
}
