/*
 * Builder callback that sets a navigation argument's type to FeaturedNavType.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import app.featured.FeaturedNavType

internal val featuredNavArgument = { navArgument: NavArgumentBuilder ->
    navArgument.type = FeaturedNavType()
}
