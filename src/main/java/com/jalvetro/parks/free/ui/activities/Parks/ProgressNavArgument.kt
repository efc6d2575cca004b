package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModelParamType

/**
 * Sets the argument to the custom AccomplishmentProgressModelParamType, so the route can carry the
 * progress model.
 */
internal val progressNavArgument = { navArgument: NavArgumentBuilder ->
    navArgument.type = AccomplishmentProgressModelParamType()
}
