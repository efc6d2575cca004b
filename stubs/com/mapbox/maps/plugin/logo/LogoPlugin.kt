// Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.maps.plugin.logo: LogoPlugin and the
// MapView.logo extension). No logo is drawn; its settings are kept.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin internal constructor() {

    val settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.logo: LogoPlugin
    get() = plugin("logo") { LogoPlugin() }
