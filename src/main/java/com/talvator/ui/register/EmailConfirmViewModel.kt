/*
 * Asks Firebase to resend the verification email to the signed-in user and reports the outcome: a
 * one-shot event on success, or an error dialog on failure, clearing the loading flag either way.
 */
package com.talvator.ui.register

import android.content.res.Resources

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.utils.SingleLiveEvent

class EmailConfirmViewModel(private val resources: Resources) : BaseViewModel() {

    val reEmailCompleteEvent = SingleLiveEvent<Void>()

    fun sendEmailVerification() {
        val auth = Firebase.auth
        val currentUser = auth.currentUser
        // With no signed-in user, no request is made and neither the event nor the loading flag
        // changes.
        currentUser?.sendEmailVerification()
            ?.addOnCompleteListener {

                if (it.isSuccessful) {
                    reEmailCompleteEvent.value = it.result
                    showLoading.value = false
                } else {
                    // A host resolution failure is shown with the localized network message; any
                    // other failure shows Firebase's own message text.
                    if (it.exception?.message.toString()
                            .contains("Unable to resolve host")
                    ) {
                        showErrorAlertDialog(resources.getString(R.string.error_ntwk_register))
                    } else {
                        showErrorAlertDialog(it.exception?.message.toString())
                    }
                    showLoading.value = false
                }

            }
    }

}
