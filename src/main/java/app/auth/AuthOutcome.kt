package app.auth

/**
 * Result of a password-reset request: success, whether it was shown, and the message to show.
 */
data class PasswordResetOutcome(
    val success: Boolean? = null,
    val shown: Boolean = false,
    val message: String = ""
)
