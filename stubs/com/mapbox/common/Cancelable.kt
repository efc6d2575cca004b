// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.common.Cancelable): the handle an asynchronous
// call (camera flight, style pack or tile region load) returns so the caller can stop it.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
