/*
 * Covers the forgot-password screen, whose Send label colour shows whether the typed email is
 * accepted.
 */
package com.talvator.account

import android.widget.Button
import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.R
import com.talvator.ui.forgotpass.ForgotPassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ForgotPassTest : AppTest() {

    @Test
    fun validEmailSendsResetShowsDialogAndGoesBack() {
        FirebaseAuth.addTestAccount("kim@example.com", "Passw0rd")
        val activity: ForgotPassActivity = launch(intentOf { ForgotPassActivity.start(it) })
        activity.viewDataBinding.etEmail.setText("kim@example.com")
        // A valid address turns the Send label dark red.
        assertEquals(color(R.color.colorButtonDarkRed), activity.viewDataBinding.tvSend.currentTextColor)
        activity.viewDataBinding.tvSend.performClick()
        waitUntil { shownMessage() != null }
        assertEquals(activity.getString(R.string.reset_pass), shownMessage())
        // Closing the confirmation with OK finishes the screen; the wait lets the looper run the
        // finish.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun invalidEmailSendsNothing() {
        val activity: ForgotPassActivity = launch(intentOf { ForgotPassActivity.start(it) })
        activity.viewDataBinding.etEmail.setText("kim@example")
        // "kim@example" has no domain suffix, so the label keeps colorBlackLight.
        assertEquals(color(R.color.colorBlackLight), activity.viewDataBinding.tvSend.currentTextColor)
        activity.viewDataBinding.tvSend.performClick()
        // One idle pass lets any posted work run before asserting nothing happened.
        waitUntil { true }
        // Not even the loader appeared, so the click started no request.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }
}
