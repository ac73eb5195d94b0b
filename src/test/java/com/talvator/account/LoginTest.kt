/*
 * Covers sign-in routing and its error messages. The first sign-in goes through notification setup
 * once, a prefs flag skips it afterwards, and failures leave no session.
 */
package com.talvator.account

import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.forgotpass.ForgotPassActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /**
     * Fills both fields and clicks Sign in, as a user would.
     */
    private fun LoginActivity.signIn(email: String, password: String) = with(viewDataBinding) {
        etEmail.setText(email); etPassword.setText(password)
        btnSignIn.performClick()
    }

    @Test
    fun signInOpensNotificationsFirstThenDashboard() {
        // The third argument is the account's display name, checked at the end.
        FirebaseAuth.addTestAccount("lee@example.com", "Passw0rd", "Lee")
        val intent = intentOf { LoginActivity.start(it) }
        // The controller is kept so the first instance can be destroyed before the second launch.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val first = controller.get()
        first.signIn("lee@example.com", "Passw0rd")
        // peek leaves the entry queued for nextStarted to read.
        waitUntil { shadowOf(first).peekNextStartedActivity() != null }
        assertEquals(NotificationActivity::class.java.name, nextStarted(first))
        // The first sign-in sets the flag that the second run depends on.
        assertTrue(first.prefsManager.getIsNotifShown())
        controller.pause().stop().destroy()
        // Signing out lets the same account sign in again on the new instance.
        FirebaseAuth.getInstance().signOut()
        val again: LoginActivity = launch(intent)
        again.signIn("lee@example.com", "Passw0rd")
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, nextStarted(again))
        assertEquals("Lee", FirebaseAuth.getInstance().currentUser!!.displayName)
    }

    @Test
    fun signInFromYouGoesBack() {
        FirebaseAuth.addTestAccount("lee@example.com", "Passw0rd")
        // In FROM_YOU mode a successful sign-in only finishes back to the caller.
        val activity: LoginActivity = launch(intentOf { LoginActivity.startFromYou(it, LoginActivity.FROM_YOU) })
        activity.signIn("lee@example.com", "Passw0rd")
        waitUntil { activity.isFinishing }
        assertNull(nextStarted(activity))
    }

    @Test
    fun unverifiedEmailIsToldAndSignedOut() {
        FirebaseAuth.addTestAccount("new@example.com", "Passw0rd", emailVerified = false)
        val activity: LoginActivity = launch(intentOf { LoginActivity.start(it) })
        activity.signIn("new@example.com", "Passw0rd")
        waitUntil { shownMessage() != null }
        assertEquals("Please verify your email first", shownMessage())
        // Being signed out means an unverified account leaves no session behind.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(nextStarted(activity))
    }

    @Test
    fun wrongPasswordShowsItsError() {
        FirebaseAuth.addTestAccount("lee@example.com", "Passw0rd")
        val activity: LoginActivity = launch(intentOf { LoginActivity.start(it) })
        activity.signIn("lee@example.com", "Wrong0ne")
        waitUntil { shownMessage() != null }
        assertEquals("The password is wrong.", shownMessage())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(nextStarted(activity))
    }

    @Test
    fun linksOpenRegisterAndForgotPassword() {
        val activity: LoginActivity = launch(intentOf { LoginActivity.start(it) })
        // Link clicks start their activities synchronously, so no wait is needed; each nextStarted
        // consumes one start in order.
        activity.viewDataBinding.tvDontHaveAccount.performClick()
        assertEquals(RegisterActivity::class.java.name, nextStarted(activity))
        activity.viewDataBinding.tvForgotPass.performClick()
        assertEquals(ForgotPassActivity::class.java.name, nextStarted(activity))
    }
}
