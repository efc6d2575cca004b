// Stand-in for Firebase Realtime Database (firebase-database): DatabaseException.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
