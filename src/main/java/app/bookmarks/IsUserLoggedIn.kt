package app.bookmarks

/**
 * Null means login status is still unknown, separate from false.
 */
data class IsUserLoggedIn(
    val isLogged: Boolean? = null
)
