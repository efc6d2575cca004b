// Stand-in for Firebase Remote Config (firebase-config): FirebaseRemoteConfig. There is no config
// server here, so a fetch finds nothing new and activates nothing; the settings are kept.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // The settings are stored but never read here.
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Succeeds with whether fetched values were activated: false, as no server gives any. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
