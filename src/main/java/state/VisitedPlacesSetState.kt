package state

/**
 * Whether the user takes part in campaigns; null until the flag is read.
 */
data class VisitedPlacesSetState(
    val isOptedIn: Boolean? = null
)
