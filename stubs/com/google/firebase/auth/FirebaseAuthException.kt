// Stand-in for Firebase Authentication (firebase-auth): FirebaseAuthException, the base of the auth
// errors, with the error code. FirebaseException is the real one from play-services-basement.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
