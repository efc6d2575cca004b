// Stand-in for the Mapbox gestures library (com.mapbox.android.gestures.AndroidGesturesManager) used
// by the Mapbox Maps SDK v10: the gesture detector set on a map. No touch events are handled here.
package com.mapbox.android.gestures

import android.content.Context

class AndroidGesturesManager(val context: Context)
