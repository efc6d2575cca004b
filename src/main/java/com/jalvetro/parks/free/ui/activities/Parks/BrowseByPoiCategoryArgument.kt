/*
 * Types a navigation argument as a String and leaves nullable unchanged. invoke only forwards to
 * the private configurer.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BrowseByPoiCategoryArgument : (NavArgumentBuilder) -> Unit {
    private fun configureStringArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }

    override fun invoke(navArgument: NavArgumentBuilder) {
        configureStringArgument(navArgument)
    }
}
