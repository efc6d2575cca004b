/*
 * Types a navigation argument as Float through a with block, so it is stored as a float.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ParkMapLongArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        type = NavType.FloatType
    }
}
