// Stand-in for the Mapbox Maps SDK v10 offline manager (com.mapbox.maps.OfflineManager and its
// style pack / tileset descriptor types). No resources are fetched: a style pack counts as one
// resource (the style itself); loadStylePack reports progress 0 of 1, then 1 of 1, keeps the pack
// in the resource options' tile store (the default store when none is set) and reports the
// StylePack through the result callback, all before it returns.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor

class OfflineManager(resourceOptions: ResourceOptions) {

    private val tileStore: TileStore = resourceOptions.tileStore ?: TileStore.create()

    fun loadStylePack(
        styleURI: String,
        loadOptions: StylePackLoadOptions,
        onProgress: (StylePackLoadProgress) -> Unit,
        callback: (Expected<StylePackError, StylePack>) -> Unit
    ): Cancelable {
        onProgress(StylePackLoadProgress(0, 1))
        val stylePack = StylePack(styleURI, loadOptions.glyphsRasterizationMode, 1, 1)
        tileStore.stylePacks[styleURI] = stylePack
        onProgress(StylePackLoadProgress(1, 1))
        callback(Expected.value(stylePack))
        // This handle stops nothing, as the pack is already stored.
        return Cancelable { }
    }

    fun getAllStylePacks(callback: (Expected<StylePackError, List<StylePack>>) -> Unit) {
        callback(Expected.value(tileStore.stylePacks.values.toList()))
    }

    fun createTilesetDescriptor(options: TilesetDescriptorOptions): TilesetDescriptor =
        TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom)
}

enum class GlyphsRasterizationMode { IDEOGRAPHS_RASTERIZED_LOCALLY }

class StylePackLoadOptions private constructor(
    val glyphsRasterizationMode: GlyphsRasterizationMode?,
    val metadata: Value?
) {
    class Builder {
        private var glyphsRasterizationMode: GlyphsRasterizationMode? = null
        private var metadata: Value? = null

        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode?) = apply { this.glyphsRasterizationMode = mode }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }

        fun build() = StylePackLoadOptions(glyphsRasterizationMode, metadata)
    }
}

class TilesetDescriptorOptions private constructor(val styleURI: String?, val minZoom: Byte, val maxZoom: Byte) {
    class Builder {
        private var styleURI: String? = null
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 0

        fun styleURI(styleURI: String?) = apply { this.styleURI = styleURI }
        fun minZoom(minZoom: Byte) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Byte) = apply { this.maxZoom = maxZoom }

        fun build() = TilesetDescriptorOptions(styleURI, minZoom, maxZoom)
    }
}

data class StylePack(
    val styleURI: String,
    val glyphsRasterizationMode: GlyphsRasterizationMode?,
    val requiredResourceCount: Long,
    val completedResourceCount: Long
)

data class StylePackLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

data class StylePackError(val message: String)
