// Stand-in for Firebase Realtime Database (firebase-database): DatabaseReference, a path in the
// in-process tree that can be written. Writes complete at once; the Task is a real play-services one.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) :
    Query(database, path) {

    /** The reference at a path below this one ("a/b" goes two levels down, "" stays here). */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + parsePath(pathString))

    /** Replaces the data here; null removes it. Beans are stored as maps of their properties. */
    fun setValue(value: Any?): Task<Void> = database.write(mapOf(path to value))

    fun removeValue(): Task<Void> = setValue(null)

    /** Writes each value at its path (relative to this one) as one change. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        database.write(update.entries.associate { (key, value) -> path + parsePath(key) to value })
}
