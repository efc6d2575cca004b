package subscription

/**
 * The outcome of a purchase or a restore: true when it went through, null before any.
 */
data class UiState(
    val success: Boolean? = null
)
