package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument config that types the learn-more description as an int: the string resource id.
 */
object DescriptionArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        // An int, so callers pass the resource id, not the resolved text.
        type = NavType.IntType
    }
}
