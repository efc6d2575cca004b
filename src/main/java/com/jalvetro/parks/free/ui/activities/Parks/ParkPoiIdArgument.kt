/*
 * Types a navigation argument as Int, so its value is stored as an int and read back with getInt.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ParkPoiIdArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        type = NavType.IntType
    }
}
