// Stand-in for Firebase Authentication (firebase-auth): FacebookAuthProvider, the credential of a
// Facebook login.
package com.google.firebase.auth

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}
