// Stand-in for Firebase Authentication (firebase-auth): no account has this e-mail address.
package com.google.firebase.auth

class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
