// Stand-in for the Mapbox Maps SDK v10 offline tile store (com.mapbox.common.TileStore and its
// option/region types). No tiles are fetched: a region load counts the tiles its geometry covers
// over each descriptor's zoom range, reports progress (0 of N, then N of N) through the progress
// callback, keeps the region under its id and then reports the TileRegion through the result
// callback, all before loadTileRegion returns. TileStore.create() hands back the one default store
// of the process, so regions stay listed for every later caller.
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.StylePack
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

class TileStore private constructor() {

    private val options = HashMap<String, Value>()
    private val regions = LinkedHashMap<String, TileRegion>()

    /** Style packs loaded by an OfflineManager over this store, by style URI. */
    internal val stylePacks = LinkedHashMap<String, StylePack>()

    fun setOption(key: String, value: Value) {
        // Options are only recorded here and change nothing in loading, unlike the SDK's store.
        options[key] = value
    }

    fun setOption(key: String, domain: TileDataDomain, value: Value) {
        options["$domain/$key"] = value
    }

    fun loadTileRegion(
        id: String,
        loadOptions: TileRegionLoadOptions,
        onProgress: (TileRegionLoadProgress) -> Unit,
        callback: (Expected<TileRegionError, TileRegion>) -> Unit
    ): Cancelable {
        val points = pointsOf(loadOptions.geometry)
        // Counted as bounding-box tiles per zoom, so one point over zooms 0 to 2 gives 1+1+1 = 3;
        // the SDK counts the resources it must fetch.
        val required = loadOptions.descriptors.sumOf { tileCount(points, it.minZoom.toInt(), it.maxZoom.toInt()) }
        onProgress(TileRegionLoadProgress(0, required))
        val region = TileRegion(id, required, required)
        regions[id] = region
        onProgress(TileRegionLoadProgress(required, required))
        callback(Expected.value(region))
        // This handle stops nothing, as loading has already finished.
        return Cancelable { }
    }

    fun getAllTileRegions(callback: (Expected<TileRegionError, List<TileRegion>>) -> Unit) {
        callback(Expected.value(regions.values.toList()))
    }

    fun removeTileRegion(id: String) {
        regions.remove(id)
    }

    companion object {
        private val defaultStore by lazy { TileStore() }

        @JvmStatic
        fun create(): TileStore = defaultStore

        private fun pointsOf(geometry: Geometry?): List<Point> = when (geometry) {
            is Point -> listOf(geometry)
            is Polygon -> geometry.coordinates().flatten()
            else -> emptyList()
        }

        /** Web-Mercator tiles covering the bounding box of [points] at each zoom from min to max. */
        private fun tileCount(points: List<Point>, minZoom: Int, maxZoom: Int): Long {
            if (points.isEmpty()) return 0
            val west = points.minOf { it.longitude() }
            val east = points.maxOf { it.longitude() }
            val south = points.minOf { it.latitude() }
            val north = points.maxOf { it.latitude() }
            var count = 0L
            for (zoom in minZoom..maxZoom) {
                val tiles = 1 shl zoom
                val columns = tileX(east, tiles) - tileX(west, tiles) + 1
                val rows = tileY(south, tiles) - tileY(north, tiles) + 1
                count += columns.toLong() * rows
            }
            return count
        }

        private fun tileX(longitude: Double, tiles: Int): Int =
            floor((longitude + 180.0) / 360.0 * tiles).toInt().coerceIn(0, tiles - 1)

        private fun tileY(latitude: Double, tiles: Int): Int {
            val radians = Math.toRadians(latitude.coerceIn(-85.0511, 85.0511))
            val y = (1.0 - ln(tan(radians) + 1.0 / cos(radians)) / PI) / 2.0 * tiles
            return floor(y).toInt().coerceIn(0, tiles - 1)
        }
    }
}

enum class TileDataDomain { MAPS }

enum class NetworkRestriction { NONE }

/** What createTilesetDescriptor made: the style and zoom range whose tiles a region holds. */
class TilesetDescriptor internal constructor(val styleURI: String?, val minZoom: Byte, val maxZoom: Byte) {
    override fun toString(): String = "TilesetDescriptor(styleURI=$styleURI, minZoom=$minZoom, maxZoom=$maxZoom)"
}

class TileRegionLoadOptions private constructor(
    val geometry: Geometry?,
    val descriptors: List<TilesetDescriptor>,
    val metadata: Value?,
    val acceptExpired: Boolean,
    val networkRestriction: NetworkRestriction
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor> = emptyList()
        private var metadata: Value? = null
        private var acceptExpired = false
        private var networkRestriction = NetworkRestriction.NONE

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>) = apply { this.descriptors = descriptors }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }
        fun acceptExpired(acceptExpired: Boolean) = apply { this.acceptExpired = acceptExpired }
        fun networkRestriction(restriction: NetworkRestriction) = apply { this.networkRestriction = restriction }

        fun build() = TileRegionLoadOptions(geometry, descriptors, metadata, acceptExpired, networkRestriction)
    }
}

data class TileRegion(val id: String, val requiredResourceCount: Long, val completedResourceCount: Long)

data class TileRegionLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

data class TileRegionError(val message: String)
