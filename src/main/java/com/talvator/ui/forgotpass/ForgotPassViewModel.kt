/*
 * Sends a Firebase password-reset email and turns the result into UI state. showLoading covers the
 * request. On success a confirmation dialog appears, and its callback fires
 * forgotPassCompleteEvent for the activity. On failure an error dialog appears instead.
 */
package com.talvator.ui.forgotpass

import android.content.res.Resources
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.utils.SingleLiveEvent

class ForgotPassViewModel(private val resources: Resources): BaseViewModel() {

    val forgotPassCompleteEvent= SingleLiveEvent<Unit>()

    fun forgotPassword(email: String){
        showLoading.value=true
        Firebase.auth.sendPasswordResetEmail(email)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    println("email sent ")
                    showAlertDialogWithSingleEvent(resources.getString(R.string.reset_pass), "Ok"){
                        forgotPassCompleteEvent.call()
                    }
                } else {
                    // A host-resolution failure gets a localized network message. Any other
                    // failure shows the raw exception text, which becomes "null" if there is no
                    // exception.
                    if (task.exception?.message.toString().contains("Unable to resolve host")){
                        showErrorAlertDialog(resources.getString(R.string.error_ntwk_forgot_pass))
                    }else{
                        showErrorAlertDialog(task.exception?.message.toString())
                    }

                }
                // This runs after either branch, so loading clears whether the request succeeded
                // or failed.
                showLoading.value=false
        }
    }
}
