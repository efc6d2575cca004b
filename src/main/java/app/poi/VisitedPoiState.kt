package app.poi

/**
 * Starts in the loading state with an empty, non-null set and an empty error string; value may
 * still be set to null, so readers must handle both null and empty.
 */
data class VisitedPoiState(
    var isLoading: Boolean = true,
    val value: Set<String>? = emptySet(),
    val error: String = ""
) {
    /** The visited names, as the search map reads them. */
    fun visitedPois(): Set<String>? = value
}
