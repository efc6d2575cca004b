package app.auth

/**
 * Which screen a Google or Facebook login was started from: the sign-in or the sign-up screen.
 */
enum class AuthMode {
    SIGNIN, SIGNUP
}
