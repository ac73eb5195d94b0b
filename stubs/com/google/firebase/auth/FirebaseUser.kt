// Stand-in for com.google.firebase.auth.FirebaseUser, not the real sign-in service: one account of
// the in-memory FirebaseAuth stand-in (the verification rule is in FirebaseAuth.kt).
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task

/**
 * The password is held on the user object, where FirebaseAuth compares it at sign-in; Firebase's
 * FirebaseUser has no password field.
 */
class FirebaseUser internal constructor(internal val password: String) {

    var displayName: String? = null
        internal set

    var photoUrl: Uri? = null
        internal set

    var isEmailVerified = false
        internal set

    private var verificationSent = false
    private var checksSinceSent = 0

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        if (request.displayNameSet) displayName = request.displayName
        if (request.photoUriSet) photoUrl = request.photoUri
        return Task.succeeded(null)
    }

    fun sendEmailVerification(): Task<Void> {
        verificationSent = true
        return Task.succeeded(null)
    }

    fun reload(): Task<Void> {
        refresh()
        return Task.succeeded(null)
    }

    internal fun refresh() {
        if (verificationSent && ++checksSinceSent >= 2) isEmailVerified = true
    }
}
