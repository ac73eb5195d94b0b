/*
 * Shows the splash layout, waits a configured time on an injected coroutine scope, then opens
 * either the dashboard or the pre-onboarding screen and finishes itself. The signed-in user is
 * read from Firebase Auth once, when the activity is constructed. The onboarding flag comes from
 * the injected preferences manager and is only consulted when there is no verified user.
 */
package com.talvator.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.TalvaTorApp
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.onboard.PreOnBoardActivity
import com.talvator.utils.contracts.AppVariables
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.transitionFadeOut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SplashActivity"

        /**
         * Starts this activity with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            Intent().also {
                it.setClass(context, SplashActivity::class.java)
                context.startActivity(it)
            }
        }
    }

    private val prefsManager: PrefsManager by inject()

    private val scope: CoroutineScope by inject()

    val auth: FirebaseAuth = Firebase.auth

    /**
     * Captured when the activity is constructed, so a sign-in or email verification after that
     * point is not seen by redirect.
     */
    var currentUser: FirebaseUser? = auth.currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
        redirect()
        super.onCreate(savedInstanceState)
    }

    private fun redirect() {
        scope.launch {
            delay(AppVariables.SPLASH_SCREEN_TIME_OUT)
            // A signed-in user with a verified email always goes to the dashboard. Otherwise the
            // stored onboarding flag decides: for example, no user with the flag false opens the
            // pre-onboarding screen, and no user with the flag true opens the dashboard.
            if (currentUser != null && currentUser!!.isEmailVerified) {
                openDashboard()
            } else {
                if (prefsManager.getIsOnBoardingScreenShown())
                    openDashboard()
                else
                    openOnBoardingScreen()
            }
        }

    }

    private fun openLoginActivity() {
        (application as TalvaTorApp).fromYouScreen = false
        LoginActivity.start(this@SplashActivity)
        transitionActivityStart()
        finish()
    }

    /**
     * Each navigation helper finishes the splash, so pressing Back from the next screen does not
     * return here.
     */
    private fun openOnBoardingScreen() {
        PreOnBoardActivity.start(this@SplashActivity)
        transitionFadeOut()
        finish()
    }

    private fun openDashboard() {
        DashboardActivity.start(this@SplashActivity)
        transitionFadeOut()
        finish()
    }
}
