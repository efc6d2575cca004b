package com.jalvetro.parks.free.ui.activities.Parks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a String argument, the type that getString reads, as for "source".
 */
internal val teldedorSourceArgument = { navArgument: NavArgumentBuilder ->
    navArgument.type = NavType.StringType
}
