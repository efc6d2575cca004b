// Stand-in for Firebase Realtime Database (firebase-database): Query, the place in the in-process
// tree that value listeners watch.
package com.google.firebase.database

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>
) {
    /** Calls the listener now with the current data, then after every change of it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addListener(path, listener)
        return listener
    }

    /** Calls the listener once, now, with the current data. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(database.snapshot(path))
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.removeListener(path, listener)
    }
}
