// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures
// .setGesturesManager). The map has no touch handling here; the manager given is kept on the
// MapboxMap.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.maps.MapboxMap

/**
 * Both flags are ignored here. The real gestures plugin attaches its default listeners and sets
 * its default mutually exclusive gestures when they are true.
 */
fun MapboxMap.setGesturesManager(
    androidGesturesManager: AndroidGesturesManager,
    attachDefaultListeners: Boolean,
    setDefaultMutuallyExclusives: Boolean
) {
    gesturesManager = androidGesturesManager
}
