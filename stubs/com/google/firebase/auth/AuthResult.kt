// Stand-in for Firebase Authentication (firebase-auth): AuthResult, what a sign-in or sign-up gives.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
