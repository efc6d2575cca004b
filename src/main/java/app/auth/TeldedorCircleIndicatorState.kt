package app.auth

/**
 * value may be null as well as empty, so readers must handle both.
 */
data class TeldedorCircleIndicatorState(
    var isLoading: Boolean = false,
    val value: List<Any>? = emptyList(),
    val error: String = "",
)
