// Stand-in for com.google.firebase.auth.FirebaseAuth, not the real sign-in service: a plain
// in-memory store of email/password accounts for this app start (see FirebaseApp.kt). No mail is
// sent. Emails are matched ignoring case and surrounding blanks.
//
// When an email counts as verified: sendEmailVerification() marks the account as "mail sent". The
// first reload() or signInWithEmailAndPassword after that still finds it unverified (the link not
// yet opened); from the second one on it is verified (as if the user had opened the link in
// between). An account whose verification was never sent stays unverified; addTestAccount makes
// either kind directly.
//
// Failures (shown by the view models as the exception's message): creating an account with an
// email already used, signing in with an unknown email or a wrong password, and a password reset
// for an unknown email.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp

class FirebaseAuth internal constructor() {

    private val accounts = HashMap<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * Any email text and any password are accepted here, whereas Firebase rejects a malformed
     * email and a password shorter than six characters.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (accounts.containsKey(key(email))) {
            return Task.failed("An account already exists for this email address.")
        }
        currentUser = FirebaseUser(password).also { accounts[key(email)] = it }
        return Task.succeeded(AuthResult())
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val user = accounts[key(email)]
            ?: return Task.failed("There is no account for this email address.")
        if (user.password != password) {
            return Task.failed("The password is wrong.")
        }
        user.refresh()
        currentUser = user
        return Task.succeeded(AuthResult())
    }

    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (accounts.containsKey(key(email))) Task.succeeded(null)
        else Task.failed("There is no account for this email address.")

    fun signOut() {
        currentUser = null
    }

    private fun key(email: String) = email.trim().lowercase()

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseApp.getInstance().auth

        /** For tests: adds an account (not signed in) to this app start's store. */
        @JvmStatic
        @JvmOverloads
        fun addTestAccount(
            email: String, password: String, displayName: String? = null, emailVerified: Boolean = true
        ): FirebaseUser {
            val user = FirebaseUser(password)
            user.displayName = displayName
            user.isEmailVerified = emailVerified
            getInstance().accounts[getInstance().key(email)] = user
            return user
        }
    }
}
