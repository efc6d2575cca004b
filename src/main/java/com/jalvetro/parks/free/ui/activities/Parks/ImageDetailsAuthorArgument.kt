/*
 * Types a navigation argument as String and gives it a default, so a navigation that omits it
 * still matches.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ImageDetailsAuthorArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        type = NavType.StringType
        defaultValue = ""
    }
}
