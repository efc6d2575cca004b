/*
 * A lambda typing a navigation argument as Float, for the getFloat read in NearbyParksMapContent.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val nearbyParksMapLongArgument = { navArgument: NavArgumentBuilder ->
    navArgument.type = NavType.FloatType
}
