package app.search.browse

/**
 * Starts as loading, so the screen shows a loading state until the first result arrives.
 */
data class BrowseBy(
    val isLoading: Boolean = true,
    val pois: List<Any> = emptyList<Any>(),
    val error: String = "",
)
