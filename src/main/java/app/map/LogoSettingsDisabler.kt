/*
 * Settings block for logo.updateSettings that turns the map logo off.
 */
package app.map

import com.mapbox.maps.plugin.logo.generated.LogoSettings

object LogoSettingsDisabler : (LogoSettings) -> Unit {
    override fun invoke(updateSettings: LogoSettings) {
        updateSettings.enabled = false
    }
}
