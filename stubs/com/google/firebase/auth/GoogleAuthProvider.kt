// Stand-in for Firebase Authentication (firebase-auth): GoogleAuthProvider, the credential of a Google
// sign-in.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken ?: accessToken)
}
