/*
 * Sets a navigation argument's type to FeaturedItemParamType, so routes that apply this object
 * carry featured-item values.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.FeaturedItemParamType

object FeaturedItemParamArgument : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) = with(builder) {
        type = FeaturedItemParamType()
    }
}
