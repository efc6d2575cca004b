/*
 * Carries one mutable flag, initialState, which starts as true.
 */
package app.auth

data class TeldedorAccomplishmentState(
    var initialState: Boolean = true,
)
