/*
 * Exercises YouActivity and the "What do you want" flow under Robolectric. It covers the
 * signed-out and signed-in layouts, an avatar picked through a GET_CONTENT chooser and uploaded,
 * the rows that open other screens, logout, ticks kept by WhatDoYouWant, and the first-start chain
 * from reminders to the dashboard. Screens are driven by clicking their bindings and followed
 * through the intent each one starts. Some screens are launched again to check what an earlier
 * visit saved. Native graphics mode lets real bitmaps be written and their pixels read back.
 */
package com.talvator.you

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.R
import com.talvator.TalvaTorApp
import com.talvator.account.intentOf
import com.talvator.account.launch
import com.talvator.account.nextStarted
import com.talvator.ui.adapters.WhatDoYouWantAdapter
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.desires.DesiresActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.tnc.TnCActivity
import com.talvator.ui.you.PreWhatDoYouWant
import com.talvator.ui.you.WhatDoYouWant
import com.talvator.ui.you.YouActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The You screen and "What do you want". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YouTest : AppTest() {

    private fun you(): YouActivity = launch(intentOf { YouActivity.start(it) })

    private fun signIn() {
        FirebaseAuth.addTestAccount("ada@example.com", "Passw0rd", "Ada")
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "Passw0rd")
    }

    @Test
    fun signedOutShowsSignInWhichOpensLoginFromYou() {
        val activity = you()
        with(activity.viewDataBinding) {
            assertEquals(View.VISIBLE, llSignIn.visibility)
            assertEquals(View.GONE, llLogout.visibility)
            assertEquals(View.INVISIBLE, ivProfileImg.visibility)
            assertEquals("You", toolBar.toolbarTitle.text)
            llSignIn.performClick()
        }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(LoginActivity.FROM_YOU, login.getStringExtra("from"))
        assertTrue((activity.application as TalvaTorApp).fromYouScreen)
    }

    @Test
    fun signedInShowsNameAndUploadsAvatarShownOnNextVisit() {
        signIn()
        val activity = you()
        with(activity.viewDataBinding) {
            assertEquals("Ada", tvUsername.text.toString())
            assertEquals(View.VISIBLE, ivProfileImg.visibility)
            assertEquals(View.GONE, llSignIn.visibility)
            ivAdd.performClick()
        }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The started intent is a chooser that wraps the GET_CONTENT request under EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val picked = File(activity.cacheDir, "me.png")
        // An 8×8 solid red PNG gives the pick a real file to upload and a colour to recognise on
        // the next visit.
        picked.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Delivers the file's Uri as the result of the chooser request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The upload finishes asynchronously, so the test waits until the profile photo URL is
        // set.
        waitUntil { FirebaseAuth.getInstance().currentUser!!.photoUrl != null }
        val stored = File(FirebaseAuth.getInstance().currentUser!!.photoUrl!!.path!!)
        assertTrue(stored.path.contains("firebase-storage/avatars/"))
        // The stored copy sits under an avatars folder and holds exactly the picked bytes.
        assertArrayEquals(picked.readBytes(), stored.readBytes())

        val again = you().viewDataBinding.ivProfileImg
        // A red centre pixel shows the next visit displays the uploaded image, not some other
        // drawable.
        waitUntil {
            val bitmap = (again.drawable as? BitmapDrawable)?.bitmap
            bitmap != null && bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) == Color.RED
        }
    }

    @Test
    fun rowsOpenTheirScreensAndLogoutSignsOut() {
        signIn()
        val screen = Robolectric.buildActivity(YouActivity::class.java, intentOf { YouActivity.start(it) }).setup()
        val activity = screen.get()
        val b = activity.viewDataBinding
        val rows = listOf(b.llWhat, b.llDesires, b.llNotifications, b.llPrivPolicy, b.llFaqs, b.llContactUs)
        // Collects the activity each click starts, in row order. The last three rows all open
        // TnCActivity.
        val opened = rows.map { it.performClick(); nextStarted(activity) }
        assertEquals(listOf(WhatDoYouWant::class, DesiresActivity::class, NotificationActivity::class,
            TnCActivity::class, TnCActivity::class, TnCActivity::class).map { it.java.name }, opened)
        screen.pause().resume()
        // Every row must still be enabled after the clicks above and a pause and resume.
        assertTrue(rows.all { it.isEnabled })
        b.llLogout.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(activity.isFinishing)
        // Logout finishes the screen and starts another one. Launching that intent must show the
        // signed-out layout.
        val signedOut: YouActivity = launch(shadowOf(activity).nextStartedActivity)
        assertEquals(View.VISIBLE, signedOut.viewDataBinding.llSignIn.visibility)
    }

    @Test
    fun whatDoYouWantShowsTenChoicesAndKeepsTicks() {
        val first: WhatDoYouWant = launch(intentOf { WhatDoYouWant.start(it, WhatDoYouWant.FROM_YOU) })
        val rows = first.viewDataBinding.rvWhatDo
        assertEquals(10, first.rvAdapter.itemCount)
        assertEquals(View.GONE, first.viewDataBinding.llGetStarted.visibility)
        // Child 3 is the fourth choice, Money.
        val money = rows.getChildAt(3)
        assertEquals("Money", money.findViewById<TextView>(R.id.tv_what_title).text)
        assertTrue(money.findViewById<ImageView>(R.id.iv_what_icon).drawable != null)
        money.findViewById<View>(R.id.rlMain).performClick()
        // Ticks are kept in a map keyed by each choice's drawable resource id.
        assertTrue(first.prefsManager.getWhatDoYouWant()!![R.drawable.ic_wdyw_money]!!.isChecked)
        // The first row bound again to Money leaves the first choice unticked.
        first.rvAdapter.bindViewHolder(rows.findViewHolderForAdapterPosition(0) as WhatDoYouWantAdapter.ViewHolder, 3)

        val again: WhatDoYouWant = launch(intentOf { WhatDoYouWant.start(it, WhatDoYouWant.FROM_YOU) })
        // Reads the checkbox of all ten rows on a fresh launch of the screen.
        val ticked = (0 until 10).filter {
            again.viewDataBinding.rvWhatDo.getChildAt(it).findViewById<CheckBox>(R.id.cb_what).isChecked
        }
        assertEquals(listOf(3), ticked)
    }

    @Test
    fun firstStartChainRunsFromNotificationsToDashboard() {
        // With FROM_START, the reminders screen shows the SUPER APP title and a Get started
        // button.
        val notif: NotificationActivity = launch(intentOf { NotificationActivity.start(it, NotificationActivity.FROM_START) })
        assertEquals("SUPER APP", notif.viewDataBinding.toolBar.toolbarTitle.text)
        notif.viewDataBinding.llGetStarted.performClick()
        // Each screen is launched from the intent the previous one started, so the chain follows
        // the app's own navigation.
        val pre: PreWhatDoYouWant = launch(shadowOf(notif).nextStartedActivity)
        assertEquals(View.VISIBLE, pre.viewDataBinding.llGetStarted.visibility)
        pre.viewDataBinding.llGetStarted.performClick()
        val what: WhatDoYouWant = launch(shadowOf(pre).nextStartedActivity)
        assertEquals(View.VISIBLE, what.viewDataBinding.llGetStarted.visibility)
        what.viewDataBinding.llGetStarted.performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted(what))
    }
}
