/*
 * Registers a new Firebase Authentication account from a UserModel and reports progress to the UI
 * through showLoading, alert dialogs and a one-shot completion event. registerUser first checks
 * the email and password locally, then chains three asynchronous steps: create the account, set
 * its display name, and call sendEmailVerification, which fires registerCompleteEvent and clears
 * the loading flag. Once the profile update succeeds, it also launches the mailing-list
 * subscription on the injected scope, and that result is only printed. The failure branches show a
 * dialog and lower the loading flag.
 */
package com.talvator.ui.register

import android.content.res.Resources
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.ui.dashboard.stories.AweberModel
import com.talvator.utils.SingleLiveEvent
import com.talvator.utils.extentions.isValidEmail
import com.talvator.utils.extentions.isValidPassword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterViewModel(
        private val resources: Resources, private val scope: CoroutineScope, private val registerRepo: RegisterRepo
) : BaseViewModel() {

    /**
     * Set to the verification task's result once the verification email has been sent, which marks
     * the end of the registration chain.
     */
    val registerCompleteEvent = SingleLiveEvent<Void>()
    val reEmailCompleteEvent = SingleLiveEvent<Void>()
    private val auth: FirebaseAuth = Firebase.auth

    fun registerUser(userModel: UserModel) {
        // Loading is raised before validation, so each early-exit branch below has to lower it
        // again.
        showLoading.value = true
        if (!userModel.email.isValidEmail()) {
            showAlertDialog("Please enter a valid email")
            showLoading.value = false
        } else if (userModel.email.isEmpty()) {
            showAlertDialog("Email should not be empty")
            showLoading.value = false
        } else if (!userModel.password.isValidPassword()) {
            showAlertDialog("Password must be 8 characters with at least a single upper case and a number.")
            showLoading.value = false
        } else {
            // Reached only after every local check passes; the listener runs later, when the
            // Firebase task completes.
            auth.createUserWithEmailAndPassword(userModel.email, userModel.password)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val profileUpdates = UserProfileChangeRequest.Builder().setDisplayName(userModel.name).build()

                            // A successful createUserWithEmailAndPassword signs the new user in,
                            // so currentUser is expected to be set at this point.
                            auth.currentUser!!.updateProfile(profileUpdates).addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // Loading stays on here and is cleared inside
                                    // sendEmailVerification's callback.
                                    sendEmailVerification()

                                    val user = auth.currentUser
                                    println("Registration complete and user ${user?.displayName}")

                                    // The subscription runs on the injected scope, separate from
                                    // email verification; its outcome is only logged and never
                                    // shown to the user.
                                    scope.launch {
                                        // A missing name becomes an empty string, because
                                        // AweberModel takes a non-null name.
                                        val response = registerRepo.aweberSubscribe(AweberModel(userModel.name.orEmpty(), userModel.email))
                                        if (response.isSuccessful) {
                                            println("aweberSubscribe Registration complete and user ${auth.currentUser?.displayName}")
                                        } else {
                                            println("aweberSubscribe Registration Failed")
                                        }
                                    }
                                } else {
                                    showErrorAlertDialog(resources.getString(R.string.something_went_wrong))
                                    println("Something went wrong")
                                    showLoading.value = false
                                }
                            }
                        } else {
                            val exception = task.exception
                            // A host-resolution failure, recognised by its message text, gets the
                            // localized network message; any other error shows the exception
                            // message as is.
                            if (exception?.message.toString().contains("Unable to resolve host")) {
                                showErrorAlertDialog(resources.getString(R.string.error_ntwk_register))
                            } else {
                                showErrorAlertDialog(exception?.message.toString())
                            }
                            showLoading.value = false
                        }
                    }
        }
    }

    /**
     * Sends a verification email to the signed-in user; with no current user the ?. call skips the
     * request, and neither the event nor the loading reset happens.
     */
    fun sendEmailVerification() {
        auth.currentUser?.sendEmailVerification()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                registerCompleteEvent.value = task.result
                showLoading.value = false
            } else {
                val exception = task.exception
                // Uses the same message-text test as registration, but with the send-email network
                // message.
                if (exception?.message.toString().contains("Unable to resolve host")) {
                    showErrorAlertDialog(resources.getString(R.string.error_send_email))
                } else {
                    showErrorAlertDialog(exception?.message.toString())
                }
                showLoading.value = false
            }
        }
    }
}
