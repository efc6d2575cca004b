package states

/**
 * Starts as loading.
 */
data class LoadingState(
    val isLoading: Boolean = true
)
