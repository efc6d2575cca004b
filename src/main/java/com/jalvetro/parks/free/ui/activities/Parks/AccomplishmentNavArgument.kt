package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import com.jalvetro.parks.free.domain.entities.AccomplishmentParamType

/**
 * Sets the argument to the custom AccomplishmentParamType, so the route can carry that
 * accomplishment type.
 */
internal val accomplishmentNavArgument = { navArgument: NavArgumentBuilder ->
    navArgument.type = AccomplishmentParamType()
}
