/*
 * Wraps a nullable isSignedIn flag that starts as null, a state distinct from false.
 */
package app.auth

data class TeldedorIsUserLoggedIn(
    var isSignedIn: Boolean? = null,
)
