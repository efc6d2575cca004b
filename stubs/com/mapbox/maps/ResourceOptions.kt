// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.ResourceOptions and the applyDefaultParams
// builder extension): the access token and the tile store that maps and offline managers use.
// applyDefaultParams reads the token from the app's string resource "mapbox_access_token".
package com.mapbox.maps

import android.content.Context
import com.mapbox.common.TileStore

class ResourceOptions private constructor(val accessToken: String?, val tileStore: TileStore?) {

    class Builder {
        private var accessToken: String? = null
        private var tileStore: TileStore? = null

        fun accessToken(accessToken: String?) = apply { this.accessToken = accessToken }
        fun tileStore(tileStore: TileStore?) = apply { this.tileStore = tileStore }

        fun build() = ResourceOptions(accessToken, tileStore)
    }
}

fun ResourceOptions.Builder.applyDefaultParams(context: Context): ResourceOptions.Builder {
    val id = context.resources.getIdentifier("mapbox_access_token", "string", context.packageName)
    return accessToken(if (id != 0) context.getString(id) else null)
}
