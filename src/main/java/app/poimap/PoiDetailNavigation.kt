/*
 * Works as a navigation options block that sets launchSingleTop, so navigating again reuses the
 * destination on top.
 */
package app.poimap

import androidx.navigation.NavOptionsBuilder

internal object PoiDetailNavigation : (NavOptionsBuilder) -> Unit {

    override operator fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
