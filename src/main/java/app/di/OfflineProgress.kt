package app.di

import com.mapbox.common.TileRegionLoadProgress
import com.mapbox.maps.StylePackLoadProgress

/**
 * How far one offline download (a style pack or a tile region) has got, as the guide home shows it.
 */
open class OfflineProgress(val completedResourceCount: Long, val requiredResourceCount: Long) {
    /** Share of the resources loaded, from 0 to 1 (0 while nothing is required yet). */
    val fraction: Float
        get() = if (requiredResourceCount > 0) completedResourceCount.toFloat() / requiredResourceCount else 0f

    /** The download knows what it has to load. */
    val hasRequiredResources: Boolean get() = requiredResourceCount > 0

    /**
     * False while nothing is required, so an empty download never counts as complete. For example,
     * 30 of 120 gives fraction 0.25.
     */
    val isComplete: Boolean get() = hasRequiredResources && completedResourceCount >= requiredResourceCount
}

class StylePackProgress(progress: StylePackLoadProgress) :
    OfflineProgress(progress.completedResourceCount, progress.requiredResourceCount)

class TileRegionProgress(progress: TileRegionLoadProgress) :
    OfflineProgress(progress.completedResourceCount, progress.requiredResourceCount)
