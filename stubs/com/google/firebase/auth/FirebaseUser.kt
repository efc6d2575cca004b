// Stand-in for Firebase Authentication (firebase-auth): FirebaseUser, an account of the in-process
// FirebaseAuth.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    /** The e-mail address; null for accounts made by a Google or Facebook credential. */
    val email: String?
) {
    /** Always false: the in-process FirebaseAuth makes no anonymous accounts. */
    val isAnonymous: Boolean
        get() = false

    /** Removes the account and, when it is the signed-in one, signs it out. */
    fun delete(): Task<Void> = auth.delete(this)
}
