package app.torranor

/**
 * Its fields are var, unlike the other states, so they can be changed after the state is copied.
 */
data class GuideRegionState(
    var isLoading: Boolean = true,
    var poi: List<Poi?> =  emptyList(),
    val error: String = ""
)
