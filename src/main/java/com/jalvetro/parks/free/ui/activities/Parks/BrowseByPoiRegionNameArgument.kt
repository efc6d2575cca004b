package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument config that types the region name of the browse-by POI route as a string.
 */
object BrowseByPoiRegionNameArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        // No default value, so the route must always fill in the region name.
        type = NavType.StringType
    }
}
