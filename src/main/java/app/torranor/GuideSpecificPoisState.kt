package app.torranor

/**
 * List elements may be null, so consumers have to skip null entries.
 */
data class GuideSpecificPoisState(
    val isLoading: Boolean = true,
    val poi: List<Poi?> = emptyList(),
    val error: String  = "",
)
