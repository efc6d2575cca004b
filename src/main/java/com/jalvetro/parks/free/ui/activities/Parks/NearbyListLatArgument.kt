/*
 * Types a navigation argument as Float, the type NearbyListContent reads with getFloat and passes
 * to NearbyListScreen without converting to Double.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NearbyListLatArgument : (NavArgumentBuilder) -> Unit {
    private fun configureFloatArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.FloatType
    }

    override fun invoke(navArgument: NavArgumentBuilder) {
        configureFloatArgument(navArgument)
    }
}
