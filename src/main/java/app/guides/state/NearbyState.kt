package app.guides.state

import kotlin.collections.emptyList

/**
 * The user coordinates stay null until a location is known.
 */
data class NearbyState(
    val isLoading: Boolean = true,

    val pois: List<Any> = emptyList(),

    val userLat: Double? = null,
    val userLong: Double? = null,

    val error: String = "",
    val image: String = ""
)
