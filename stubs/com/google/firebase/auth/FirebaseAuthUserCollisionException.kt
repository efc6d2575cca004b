// Stand-in for Firebase Authentication (firebase-auth): the e-mail address already has an account.
package com.google.firebase.auth

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
