// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.plugin.logo.generated.LogoSettings): whether
// the map shows its logo.
package com.mapbox.maps.plugin.logo.generated

class LogoSettings internal constructor() {
    var enabled: Boolean = true
}
