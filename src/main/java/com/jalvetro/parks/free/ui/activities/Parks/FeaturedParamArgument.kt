/*
 * Sets a navigation argument's type to FeaturedParamType and leaves the builder's other settings,
 * such as defaults, unchanged.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.FeaturedParamType

object FeaturedParamArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        type = FeaturedParamType()
    }
}
