package app.auth

/**
 * The signed-in user as the profile shows it: the e-mail, or the username when there is no e-mail.
 */
data class TeldedorUser(
    val email: String = "",
    val username: String = "",
)
