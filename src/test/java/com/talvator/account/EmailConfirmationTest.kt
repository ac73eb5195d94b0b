/*
 * Covers both ways of closing the email confirmation screen after a resend.
 */
package com.talvator.account

import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.register.EmailConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailConfirmationTest : AppTest() {

    @Test
    fun resendSendsAgainAndCloseSignsOut() {
        // Creating the user also signs it in, so the screen has a current user to resend to and to
        // sign out.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("eve@example.com", "Passw0rd")
        val activity: EmailConfirmationActivity = launch(intentOf { EmailConfirmationActivity.start(it, true) })
        activity.viewDataBinding.tvResendEmail.performClick()
        waitUntil { shownMessage() != null }
        assertEquals("Verificaton email sent", shownMessage())
        // Opened with true, close signs out, starts LoginActivity and finishes.
        activity.viewDataBinding.btnClose.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LoginActivity::class.java.name, nextStarted(activity))
        assertTrue(activity.isFinishing)
        // not opened from the start: close goes back instead
        FirebaseAuth.getInstance().signInWithEmailAndPassword("eve@example.com", "Passw0rd")
        // Opened with false, close only signs out and finishes back to whatever screen is
        // underneath.
        val back: EmailConfirmationActivity = launch(intentOf { EmailConfirmationActivity.start(it, false) })
        back.viewDataBinding.btnClose.performClick()
        assertNull(nextStarted(back))
        assertTrue(back.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
