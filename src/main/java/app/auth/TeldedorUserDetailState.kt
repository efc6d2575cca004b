/*
 * Holds the signed-in user for the profile detail screen; it is empty by default.
 */
package app.auth

data class TeldedorUserDetailState(
    val user: TeldedorUser = TeldedorUser(),
)
