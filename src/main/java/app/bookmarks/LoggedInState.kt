/*
 * Login status; null means it has not been determined yet.
 */
package app.bookmarks

data class LoggedInState(
    val isLogged: Boolean? = null
)
