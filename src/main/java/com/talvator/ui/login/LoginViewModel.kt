/*
 * Signs a user in through Firebase email/password auth: it first refreshes the cached user, then
 * validates the input, and publishes the signed-in user on loginCompleteEvent only when the email
 * is verified. signIn raises showLoading, and each ending branch of checkForVerification lowers it
 * again. Alert dialogs carry each failure to the observing screen.
 */
package com.talvator.ui.login

import android.content.res.Resources
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.ui.register.UserModel
import com.talvator.utils.SingleLiveEvent
import com.talvator.utils.extentions.isValidEmail
import com.talvator.utils.extentions.isValidPassword

class LoginViewModel(private val resources: Resources) : BaseViewModel() {

    val loginCompleteEvent =
        SingleLiveEvent<FirebaseUser>()
    val auth = Firebase.auth
    /**
     * Captured once when the view model is built; signIn reloads it before validation and replaces
     * it with auth.currentUser when the reload succeeds.
     */
    var currentUser: FirebaseUser? = auth.currentUser

    fun signIn(userModel: UserModel) {
        showLoading.value = true
        println("CURRENT USER $currentUser")
        // A failed reload does not stop sign-in, and a null user skips the reload entirely; both
        // paths reach checkForVerification.
        currentUser?.let { user ->
            user.reload()?.addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    currentUser = auth.currentUser
                    checkForVerification(userModel)
                } else {
                    task.exception?.printStackTrace()
                    // Signing in still runs; it shows the cause and ends the loading.
                    checkForVerification(userModel)
                }
            }
        } ?: checkForVerification(userModel)

    }

    fun checkForVerification(userModel: UserModel) {
        println("EMAIL VERIFIED ${currentUser?.isEmailVerified}")
        // Checks run in order and stop at the first failure, each showing its own message and
        // clearing the loading state before Firebase is ever called.
        if (!userModel.email.isValidEmail()) {
            showAlertDialog("Please enter a valid email")
            showLoading.value = false
        } else if (userModel.email.isNullOrEmpty()) {
            showAlertDialog("Email should not be empty")
            showLoading.value = false
        } else if (!userModel.password.isValidPassword()) {
            showAlertDialog("Password must be 8 characters with at least a single upper case and a number.")
            showLoading.value = false
        } else {
            auth.signInWithEmailAndPassword(userModel.email, userModel.password)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        val user = auth.currentUser
                        // Sign-in succeeded but the address is unverified, so the session is
                        // signed out again and no event fires.
                        if (!user!!.isEmailVerified) {
                            showErrorAlertDialog("Please verify your email first")
                            showLoading.value = false
                            FirebaseAuth.getInstance().signOut()
                        } else {
                            showLoading.value = false
                            loginCompleteEvent.value = user
                        }
                    } else {
                        // If sign in fails, display a message to the user.
                        if(task.exception?.message.toString().contains("Unable to resolve host")){
                            showErrorAlertDialog(resources.getString(R.string.error_ntwk_login))
                        } else {
                            showErrorAlertDialog(task.exception?.message.toString())
                        }

                        showLoading.value = false
                    }
                }
        }
    }
}
