// Stand-in for Firebase Realtime Database (firebase-database): DatabaseError, why a listener was
// cancelled. The in-process tree has no access rules, so it cancels no listener.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}
