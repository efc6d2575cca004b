// Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase, firebase-common-ktx):
// the receiver of the `Firebase.database`, `Firebase.auth`, `Firebase.remoteConfig` and
// `Firebase.crashlytics` extensions.
package com.google.firebase.ktx

object Firebase
