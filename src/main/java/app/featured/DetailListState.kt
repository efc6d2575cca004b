/*
 * Detail screen state: starts loading, with no POI and empty error.
 */
package app.featured

import com.jalvetro.parks.free.domain.entities.POI

data class DetailListState(
    val isLoading: Boolean = true,
    val poi: POI? = null,
    val error: String = ""
)
