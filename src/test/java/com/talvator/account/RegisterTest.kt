/*
 * Covers registration end to end: validation shown by button colour, account creation, backend
 * subscription, legal links, and the one-time notification setup reached from "later".
 */
package com.talvator.account

import android.graphics.drawable.ColorDrawable
import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.R
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.register.EmailConfirmationActivity
import com.talvator.ui.register.RegisterActivity
import com.talvator.ui.register.UserModel
import com.talvator.ui.tnc.TnCActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

class RegisterTest : AppTest() {

    private fun open(): RegisterActivity = launch(intentOf { RegisterActivity.start(it) })

    /**
     * Returns the Create button's background colour, the screen's validity signal. The cast needs
     * that background to be a ColorDrawable.
     */
    private fun RegisterActivity.fill(name: String, email: String, password: String) =
        with(viewDataBinding) {
            etName.setText(name); etEmail.setText(email); etPassword.setText(password)
            (btnCreate.background as ColorDrawable).color
        }

    @Test
    fun createRegistersVerifiesSubscribesAndOpensConfirmation() {
        val backend = useBackend()
        val logged = mutableListOf<String>()
        // Collects every record on the logger named after OkHttpClient, to check below that the
        // registration request does not show up there.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        val activity = open()
        assertEquals(color(R.color.colorButtonDarkRed), activity.fill("Ann", "ann@example.com", "Passw0rd"))
        activity.viewDataBinding.btnCreate.performClick()
        // The confirmation screen start and the backend subscription can finish in either order,
        // so the wait needs both.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null && "ann@example.com" in backend.subscribers() }
        // Detaching here keeps later requests out of the list.
        okHttpLog.removeHandler(handler)
        // A build that is not debuggable logs no request body.
        assertTrue(logged.none { "ann@example.com" in it })
        assertEquals(EmailConfirmationActivity::class.java.name, nextStarted(activity))
        // A successful registration also finishes the register screen.
        assertTrue(activity.isFinishing)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("Ann", user.displayName)
    }

    @Test
    fun invalidFieldShowsItsErrorAndCreatesNothing() {
        val activity = open()
        // An email without a domain suffix gives the light red colour.
        assertEquals(color(R.color.colorButtonLightRed), activity.fill("Ann", "ann@example", "Passw0rd"))
        activity.viewDataBinding.btnCreate.performClick()
        waitUntil { true }
        assertNull(nextStarted(activity))
        // No screen and no alert: the button does nothing while the form is invalid.
        assertNull(shownMessage())
        // the view model's own check behind the button
        activity.getViewModel().registerUser(UserModel("Ann", "ann@example", "Passw0rd"))
        waitUntil { shownMessage() != null }
        assertEquals("Please enter a valid email", shownMessage())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun linksOpenTermsWithTheirUrlAndSignIn() {
        val activity = open()
        with(activity.viewDataBinding) {
            // Each link opens TnCActivity with a "url" extra containing its page.
            // nextStartedActivity consumes each start, so every pass of the loop sees its own.
            mapOf(tvTou to "terms-of-use", tvAntiSpam to "anti-spam", tvPriv to "privacy-policy").forEach { (link, page) ->
                link.performClick()
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(TnCActivity::class.java.name, intent.component!!.className)
                assertTrue(intent.getStringExtra("url")!!.contains(page))
            }
            tvAlreadyAccount.performClick()
        }
        assertEquals(LoginActivity::class.java.name, nextStarted(activity))
    }

    @Test
    fun laterOpensNotificationsFirstThenDashboard() {
        val first = open()
        first.viewDataBinding.tvLater.performClick()
        // The first "later" goes to notification setup and finishes the register screen.
        assertEquals(NotificationActivity::class.java.name, nextStarted(first))
        assertTrue(first.isFinishing)
        val again = open()
        again.viewDataBinding.tvLater.performClick()
        // A second instance goes straight to the dashboard, because the shown-once flag survives
        // in prefs.
        assertEquals(DashboardActivity::class.java.name, nextStarted(again))
    }
}
