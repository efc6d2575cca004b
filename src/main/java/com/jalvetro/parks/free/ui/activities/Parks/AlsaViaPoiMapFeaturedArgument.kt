package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.AlsaViaAssetParamType

/**
 * Gives a navigation argument the custom AlsaViaAssetParamType, so the route carries that
 * type rather than a plain string.
 */
internal object AlsaViaPoiMapFeaturedArgument : (NavArgumentBuilder) -> Unit {
    private fun configureAssetParamArgument(navArgument: NavArgumentBuilder) {
        // The type's own put and parseValue then decide how the value is stored and parsed.
        navArgument.type = AlsaViaAssetParamType()
    }

    override fun invoke(navArgument: NavArgumentBuilder) {
        configureAssetParamArgument(navArgument)
    }
}
