/*
 * Starts as loading, with a null success flag and an empty error.
 */
package app.auth

data class TeldedorSignInState(
    var isLoading: Boolean = true,
    val isSuccessful: Boolean? = null,
    val error: String = ""
)
