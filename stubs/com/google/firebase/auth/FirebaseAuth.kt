// Stand-in for Firebase Authentication (firebase-auth): FirebaseAuth. Accounts live in this process
// only: e-mail accounts with their password, and accounts made by a Google or Facebook credential.
// Every call completes at once with a real play-services Task.
package com.google.firebase.auth

import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String)

    // keyed by the lower-cased e-mail address
    private val emailAccounts = HashMap<String, Account>()

    // keyed by provider and token of the credential
    private val credentialAccounts = HashMap<String, FirebaseUser>()

    /** The signed-in user; null when signed out. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        // Only the e-mail format is checked, and the password is not, unlike Firebase, which
        // rejects passwords shorter than six characters with FirebaseAuthWeakPasswordException.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Tasks.forException(invalidEmail())
        if (emailAccounts.containsKey(email.lowercase())) {
            return Tasks.forException(
                FirebaseAuthUserCollisionException(
                    "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."
                )
            )
        }
        val user = FirebaseUser(this, newUid(), email)
        emailAccounts[email.lowercase()] = Account(user, password)
        return signIn(user)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Tasks.forException(invalidEmail())
        val account = emailAccounts[email.lowercase()] ?: return Tasks.forException(userNotFound())
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException(
                    "ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."
                )
            )
        }
        return signIn(account.user)
    }

    /** Signs in the account of this credential, making it on first use. */
    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Any token is accepted and simply keys an account, while Firebase verifies the credential
        // with its provider.
        val user = credentialAccounts.getOrPut(credential.provider + ":" + credential.token) {
            FirebaseUser(this, newUid(), null)
        }
        return signIn(user)
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> {
        // Only checks that the account exists, and no e-mail is sent, unlike Firebase.
        if (!emailAccounts.containsKey(email.lowercase())) return Tasks.forException(userNotFound())
        return Tasks.forResult(null)
    }

    @Synchronized
    internal fun delete(user: FirebaseUser): Task<Void> {
        emailAccounts.values.removeAll { it.user === user }
        credentialAccounts.values.removeAll { it === user }
        if (currentUser === user) currentUser = null
        return Tasks.forResult(null)
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "")

    private fun invalidEmail() =
        FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")

    private fun userNotFound() = FirebaseAuthInvalidUserException(
        "ERROR_USER_NOT_FOUND",
        "There is no user record corresponding to this identifier. The user may have been deleted."
    )

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
