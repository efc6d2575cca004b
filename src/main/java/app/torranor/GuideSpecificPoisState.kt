package app.torranor

import com.jalvetro.parks.free.domain.entities.POI

data class GuideSpecificPoisState(
    val isLoading: Boolean = true,
    val poi: List<POI> = emptyList(),
    val error: String  = "",
)
