package app.guides.ui

import com.google.gson.JsonObject

/**
 * Starts in loading with no items and an empty error string.
 */
data class DetailList(
    val isLoading: Boolean = true,
    val pois: List<JsonObject> = emptyList(),
    val error: String = ""
)
