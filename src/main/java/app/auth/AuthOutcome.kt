package app.auth

/**
 * Result of a sign-in, sign-up or password-reset request: success, whether it was shown, and the
 * message to show.
 */
data class AuthOutcome(
    val success: Boolean? = null,
    val shown: Boolean = false,
    val message: String = ""
)
