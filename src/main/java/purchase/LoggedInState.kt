package purchase

/**
 * Whether a user is signed in; null until it has been read.
 */
data class LoggedInState(
    val isLoggedIn: Boolean?
)
