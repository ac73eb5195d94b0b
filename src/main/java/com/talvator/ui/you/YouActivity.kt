/*
 * Shows the account screen, with profile photo, name, sign-in or sign-out and rows that open
 * policy, FAQ, contact, desires, notifications and "what do you want" screens. onResume calls
 * initView on every return, so the signed-in state is read fresh each time. initView first signs
 * out a user whose email is unverified, then shows either the signed-in or the signed-out set of
 * views. A photo change runs from imagePickerIntent to onActivityResult, which uploads the file
 * and fetches its download URL. updateProfile then stores that URL on the Firebase user and
 * reloads the image.
 */
package com.talvator.ui.you

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.talvator.R
import com.talvator.TalvaTorApp
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityYouBinding
import com.talvator.ui.dashboard.desires.DesiresActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.tnc.TnCActivity
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.showErrorAlert
import com.talvator.utils.extentions.transitionActivityPopup
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.util.UUID

class YouActivity : BaseActivity<ActivityYouBinding, YouViewModel>() {

    private val youViewModel: YouViewModel by viewModel()
    override fun getViewModel(): YouViewModel = youViewModel
    override fun getLayoutId(): Int = R.layout.activity_you
    val firebaseAuth: FirebaseAuth = Firebase.auth

    val storage: FirebaseStorage = Firebase.storage

    val storageRef: StorageReference = storage.reference
    /**
     * Falls back to 1 when the intent has no extra, as with start(). The value is only passed on
     * to LoginActivity.
     */
    private val fragmentPosition by lazy { intent.getIntExtra(FRAGMENT_POSITION, 1) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()

        // Push the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.iv_profile_img)
        ) { _, insets ->
            findViewById<View>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)
            // Returns insets with the system window part zeroed, so views further down do not
            // apply the status bar offset a second time.
            insets.consumeSystemWindowInsets()
        }
    }


    companion object {
        private const val TAG = "YouActivity"
        private const val FRAGMENT_POSITION = "fragment-position"
        private const val FROM = "from"

        /**
         * Sends no FRAGMENT_POSITION extra, so fragmentPosition becomes 1.
         */
        fun start(context: Context) {
            val starter = Intent()
            starter.setClass(context, YouActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Passes the dashboard's current item along, so it can be handed on to the login flow.
         */
        fun startFromDashboard(context: Context, currentItem: Int) {
            context.startActivity(
                Intent(context, YouActivity::class.java).putExtra(
                    FRAGMENT_POSITION, currentItem
                )
            )
        }
    }

    /**
     * Tapped rows disable themselves so a second tap cannot launch their screen twice. They are
     * enabled again here on return. llSignIn and llLogout are never disabled.
     */
    override fun onResume() {
        super.onResume()
        initView()
        viewDataBinding.apply {
            llNotifications.isEnabled = true
            llPrivPolicy.isEnabled = true
            llFaqs.isEnabled = true
            llContactUs.isEnabled = true
            llWhat.isEnabled = true
            llDesires.isEnabled = true
        }
    }

    private fun initView() {
        with(viewDataBinding) {
            // Runs before checkIfLoggedIn. An unverified user is signed out first and then sees
            // the signed-out layout instead of their profile.
            checkIfVerified()
            checkIfLoggedIn()
            // When no user is signed in this is null, and checkIfLoggedIn hides the view.
            tvUsername.text = FirebaseAuth.getInstance().currentUser?.displayName

            toolBar.apply {
                toolbarTitle.text = "You"
                llBack.visible()
                ivBack.setImageResource(R.drawable.ic_baseline_close_24)
            }
            llBack.setOnClickListener() {
                onBackPressed()
                finish()
            }
            llPrivPolicy.setOnClickListener {
                llPrivPolicy.isEnabled = false
                TnCActivity.start(this@YouActivity, "https://visit.appvendor.example/privacy-policy-SA")
            }
            llLogout.setOnClickListener() {
                signOut()
            }
            llFaqs.setOnClickListener {
                llFaqs.isEnabled = false
                TnCActivity.start(this@YouActivity, "https://visit.appvendor.example/faq-SA-An")
            }
            llContactUs.setOnClickListener {
                llContactUs.isEnabled = false
                TnCActivity.start(this@YouActivity, "https://www.appvendor.example/contact-us/")
            }
            // Sets the app-wide flag before launching login, together with FROM_YOU and the stored
            // fragment position.
            llSignIn.setOnClickListener {
                (application as TalvaTorApp).fromYouScreen = true
                LoginActivity.startFromYouPreservingState(this@YouActivity, LoginActivity.FROM_YOU, fragmentPosition)
            }
            llWhat.setOnClickListener {
                llWhat.isEnabled = false
                WhatDoYouWant.start(this@YouActivity, WhatDoYouWant.FROM_YOU)
                transitionActivityStart()
            }
            // The plus icon and the profile image both open the same picker. Both are shown only
            // when a user is signed in.
            ivAdd.setOnClickListener {
                imagePickerIntent()
            }
            ivProfileImg.setOnClickListener {
                imagePickerIntent()
            }
            llDesires.setOnClickListener {
                llDesires.isEnabled = false
                DesiresActivity.start(this@YouActivity)
                transitionActivityStart()
            }
            llNotifications.setOnClickListener {
                llNotifications.isEnabled = false
                NotificationActivity.start(this@YouActivity, NotificationActivity.FROM_YOU)
                transitionActivityStart()
            }
        }
    }


    /**
     * Picks one of two view sets from the current Firebase user. With no user, the photo, plus
     * icon, name and logout are hidden and sign-in is shown. With a user, the reverse applies and
     * the photo is loaded.
     */
    private fun checkIfLoggedIn() {
        viewDataBinding.apply {
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            println("firebase user $firebaseUser")
            when (firebaseUser) {
                null -> {
                    ivProfileImg.invisible()
                    ivAdd.hide()
                    tvUsername.invisible()
                    llLogout.hide()
                    llSignIn.visible()
                }
                else -> {
                    ivProfileImg.visible()
                    Timber.d("photo url %s", firebaseUser.photoUrl)
                    // The grey placeholder stays in place while the photo loads.
                    Glide.with(this@YouActivity).load("${firebaseUser.photoUrl}")
                        .placeholder(R.drawable.bg_grey_profile).into(viewDataBinding.ivProfileImg)
                    ivAdd.visible()
                    tvUsername.visible()
                    llLogout.visible()
                    llSignIn.hide()
                }
            }
        }
    }


    /**
     * Signs out any user whose email is not verified. Does nothing when no one is signed in.
     */
    private fun checkIfVerified() {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser != null) {
            if (!firebaseUser.isEmailVerified) {
                FirebaseAuth.getInstance().signOut()
            }
        }
    }

    /**
     * Opens a chooser for any image type. The result comes back in onActivityResult under the
     * PICK_IMAGE request code.
     */
    fun imagePickerIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), AppContracts.RequestCodes.PICK_IMAGE)
    }


    /**
     * Restarts this screen with no animation on either step, so it redraws in the signed-out
     * state. start() adds no extra, so the fragment position resets to 1.
     */
    override fun signOut() {
        FirebaseAuth.getInstance().signOut()
        finish()
        overridePendingTransition(0, 0)
        start(this)
        overridePendingTransition(0, 0)
    }

    // Uploads the picked image to Firebase Storage and sets it as the profile photo

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppContracts.RequestCodes.PICK_IMAGE) {
                if (data == null) {
                    return
                }
                val uri: Uri? = data.data
                // A random UUID gives every upload a new object name. The same path is then used
                // again to ask for its download URL.
                val fileStoragePath = "avatars/${UUID.randomUUID()}.jpg"
                // Null when the result has no URI. The safe calls below then skip the whole chain.
                val uploadTask: UploadTask? =
                    uri?.let {
                        storage.getReference(fileStoragePath)
                            .putFile(it)
                    }
                // Rethrowing the upload's exception makes the final task fail with that error.
                // Otherwise a download URL would be requested for a file that was never stored.
                uploadTask?.continueWithTask { task ->
                    if (!task.isSuccessful) {
                        task.exception?.let {
                            throw it
                        }
                    }
                    // Resolves to the public download URI of the uploaded object, which the
                    // completion listener receives as task.result.
                    storage.getReference(fileStoragePath)
                        .downloadUrl
                }?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The download URL, not the local content URI, becomes the profile photo.
                        updateProfile(task.result)
                    } else {
                        // Handle failures
                        task.exception?.printStackTrace()
                        // Shows the task's own message, or the generic string when there is none.
                        showErrorAlert(task.exception?.message ?: getString(R.string.something_went_wrong))
                    }
                }
                // Logged as soon as the upload is started, before it completes.
                Timber.d("file encoded ")

            }
        }
    }

    /**
     * Changes only the photo URI on the Firebase profile. The display name is left as it is.
     */
    fun updateProfile(profileUrl: Uri?) {
        Timber.d("PROFILEURL %s", profileUrl)

        val user = Firebase.auth.currentUser

        val profileUpdates = UserProfileChangeRequest.Builder()
            .setPhotoUri(profileUrl)
            .build()

        // Needs a signed-in user. This path is reached only from views that checkIfLoggedIn shows
        // for a signed-in user.
        user!!.updateProfile(profileUpdates)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("User profile updated.")
                    // Reloads from user.photoUrl after a successful update, so the image shows
                    // what Firebase stored. The application context ties this load to the app, not
                    // to this activity.
                    Glide.with(applicationContext).load(user.photoUrl)
                        .into(viewDataBinding.ivProfileImg)
                } else {
                    // Handle failures
                    task.exception?.printStackTrace()
                }
            }
    }

    /**
     * Adds the popup exit transition after the normal back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        transitionActivityPopup()
    }
}
