// Stand-in for Firebase Remote Config (firebase-config): FirebaseRemoteConfigSettings and its Builder
// (fetch timeout and minimum fetch interval, in seconds).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        var fetchTimeoutInSeconds: Long = 60
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
