// Stand-in for the Mapbox Maps SDK v10 scale bar plugin (com.mapbox.maps.plugin.scalebar:
// ScaleBarPlugin and the MapView.scalebar extension). No bar is drawn; its settings are kept.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
    var position: Int = 0
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugin("scalebar") { ScaleBarPlugin() }
