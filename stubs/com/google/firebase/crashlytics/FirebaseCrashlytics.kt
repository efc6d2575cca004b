// Stand-in for Firebase Crashlytics (firebase-crashlytics): FirebaseCrashlytics. Nothing is sent; the
// custom keys are kept in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val customKeys = HashMap<String, String>()

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
