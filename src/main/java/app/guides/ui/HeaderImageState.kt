/*
 * Holds an optional POI image for the header, null when none is set.
 */
package app.guides.ui

import com.jalvetro.parks.free.domain.entities.PoiImage

data class HeaderImageState(
    val imageDetails: PoiImage? = null
)
