/*
 * Passed to the logo plugin's updateSettings, it switches the map logo off.
 */
package app.poimap

import com.mapbox.maps.plugin.logo.generated.LogoSettings

internal object LogoDisabler : (LogoSettings) -> Unit {

    override operator fun invoke(settings: LogoSettings) {
        settings.enabled = false
    }
}
