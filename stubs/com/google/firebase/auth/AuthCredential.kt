// Stand-in for Firebase Authentication (firebase-auth): AuthCredential, a token from another sign-in
// (Google, Facebook) that FirebaseAuth.signInWithCredential takes.
package com.google.firebase.auth

class AuthCredential internal constructor(val provider: String, internal val token: String?)
