// Stand-in for Firebase Authentication (firebase-auth): a malformed e-mail address or a wrong password.
package com.google.firebase.auth

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
