package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.FeaturedGuideParamType

/**
 * Gives a navigation argument the custom FeaturedGuideParamType used to pass a featured guide
 * through the route.
 */
internal object GuideParamArgumentConfigurer : (NavArgumentBuilder) -> Unit {
    private fun configureGuideParamArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = FeaturedGuideParamType()
    }

    override fun invoke(navArgument: NavArgumentBuilder) {
        configureGuideParamArgument(navArgument)
    }
}
