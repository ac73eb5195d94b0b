/*
 * Drives DashboardActivity against the shared BackendServer. Helpers launch it with optional
 * extras, wait for the first ten Inspirations, and bind a card at a position by scrolling to it.
 * settle advances the clock on every pass because list layout and paging only happen on frames.
 * Tests that make the backend fail reset it in finally, since the server is shared by the whole
 * JVM.
 */
package com.talvator.dashboard

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.talvator.AppTest
import com.talvator.R
import com.talvator.account.intentOf
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.VideoPlayerActivity
import com.talvator.ui.dashboard.gratitude.GratitudeFragment
import com.talvator.ui.dashboard.inspiration.InspirationFragment
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.ui.dashboard.stories.StoriesFragment
import com.talvator.ui.dashboard.stories.StoryDetailFragment
import com.talvator.ui.you.YouActivity
import com.talvator.utils.ImageViewerDialog
import kotlinx.android.synthetic.main.layout_inspiration_single.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The dashboard and its Inspirations tab against the backend stand-in. */
class DashboardTest : AppTest() {

    /**
     * Resolved on every access because each test gets a new Koin.
     */
    private val prefs get() = KoinContextHandler.get().get<PrefsManager>()

    /**
     * The intent is built directly, not through a start helper, so any extras can be added.
     */
    private fun launch(extras: Bundle? = null): DashboardActivity {
        useBackend()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    private fun inspirations(activity: DashboardActivity): InspirationFragment {
        // single() fails unless exactly one InspirationFragment exists.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InspirationFragment>().single()
        // 10 is the size of the first page the backend returns.
        settle { fragment.rvAdapter.itemCount == 10 }
        return fragment
    }

    /** Like waitUntil, but moves the clock on so layout frames run too. */
    private fun settle(condition: () -> Boolean) = waitUntil { advanceBy(20); condition() }

    private fun card(fragment: InspirationFragment, position: Int): View {
        val rv: RecyclerView = fragment.viewDataBinding.rvInspiration
        // The holder exists only after the next layout frame, hence the settle.
        rv.scrollToPosition(position)
        settle { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Empties the queue of started activities, counting the exact-alarm settings screens in it. */
    private fun exactAlarmScreens() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .count { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM }

    @Test
    fun dashboardOpensOnInspirationsKeepsTabsAndWiresToolbar() {
        // Exact alarms are not yet allowed, so the first launch opens the exact-alarm settings
        // screen once and requests SCHEDULE_EXACT_ALARM.
        val first = launch()
        assertEquals(1, exactAlarmScreens())
        assertEquals(Manifest.permission.SCHEDULE_EXACT_ALARM,
            shadowOf(first).lastRequestedPermission.requestedPermissions.single())
        // A second launch opens no settings screen again.
        launch()
        assertEquals(0, exactAlarmScreens())

        // With exact alarms allowed and one reminder saved, the dashboard schedules one alarm and
        // moves on to the notification permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        prefs.saveNotificationsMap(linkedMapOf("1" to NotificationModel(7, 0, title = "Gratitude",
            desc = "Write three things", hour = "9", minute = "0")))
        val activity = launch()
        val binding = activity.viewDataBinding
        assertEquals("Inspirations", binding.toolBar.tvTitle.text)
        val menu = binding.bottomNavigation.menu
        assertEquals(listOf("Inspirations", "Stories", "Gratitude", "Affirmations"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val alarms = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertEquals(1, shadowOf(alarms).scheduledAlarms.size)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Waits until the dashboard logs a line starting with "Token: " under its tag.
        settle { ShadowLog.getLogsForTag("DashboardActivity").any { it.msg.startsWith("Token: ") } }

        val inspiration = inspirations(activity)
        binding.bottomNavigation.selectedItemId = R.id.menu_stories
        assertEquals("Stories", binding.toolBar.tvTitle.text)
        val stories = activity.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().single()
        binding.bottomNavigation.selectedItemId = R.id.menu_inspirations
        // Tabs are hidden and shown, not replaced, so Inspirations keeps its ten loaded items.
        assertTrue(stories.isHidden)
        assertFalse(inspiration.isHidden)
        assertEquals(10, inspiration.rvAdapter.itemCount)

        binding.toolBar.btnProfile.performClick()
        assertEquals(YouActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.toolBar.llBack.performClick()
        assertTrue(activity.isFinishing)

        // With notification id 3 the dashboard opens on the Gratitude tab and shows the cross,
        // which closes it.
        val fromNotification = launch(Bundle().apply { putInt("SAappName_notification_id", 3) })
        assertEquals("Gratitude", fromNotification.viewDataBinding.toolBar.tvTitle.text)
        assertEquals(R.id.menu_gratitude, fromNotification.viewDataBinding.bottomNavigation.selectedItemId)
        fromNotification.viewDataBinding.toolBar.llCross.performClick()
        assertTrue(fromNotification.isFinishing)

        // Opening from the You screen with 3 selects Gratitude too.
        val fromYou = Robolectric.buildActivity(DashboardActivity::class.java,
            intentOf { DashboardActivity.startFromYou(it, 3) }).setup()
        assertEquals(R.id.menu_gratitude, fromYou.get().viewDataBinding.bottomNavigation.selectedItemId)
        // After recreation the title comes back, and the restored fragments are reused rather than
        // added again, leaving exactly one GratitudeFragment.
        fromYou.recreate()
        assertEquals("Gratitude", fromYou.get().viewDataBinding.toolBar.tvTitle.text)
        assertEquals(1, fromYou.get().supportFragmentManager.fragments.count { it is GratitudeFragment })
    }

    @Test
    fun listFillsCardsPagesOnScrollAndRefreshesFromStart() {
        val fragment = inspirations(launch())
        val first = card(fragment, 0)
        assertEquals("Start Where You Are", first.tv_title.text.toString())
        assertEquals("MAY 14 2024", first.tv_date.text.toString())
        // The image height is 0.5625 of the screen width; a 1080 px wide screen gives 607.5,
        // truncated to 607.
        assertEquals((0.5625 * first.resources.displayMetrics.widthPixels).toInt(), first.iv_image.layoutParams.height)
        assertEquals(View.VISIBLE, first.ll_button.visibility)
        assertEquals("Read the full article", first.tv_button.text.toString())
        assertEquals(View.GONE, card(fragment, 1).ll_button.visibility)

        val rv = fragment.viewDataBinding.rvInspiration
        rv.scrollToPosition(0)
        settle { rv.findViewHolderForAdapterPosition(0) != null }
        // Scrolling far past the end loads the next page, which brings the total to 12.
        rv.scrollBy(0, 100_000)
        settle { fragment.rvAdapter.itemCount == 12 }

        val swipe = fragment.viewDataBinding.swipeRefresh
        // The refresh listener is private in SwipeRefreshLayout, so reflection is used to fire a
        // refresh as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh reloads from the first page: 10 items, spinner off, and item 112 first again.
        settle { fragment.rvAdapter.itemCount == 10 && !swipe.isRefreshing }
        assertEquals(112, fragment.rvAdapter.inspirationModels[0]!!.id)
    }

    @Test
    fun heartTogglesAtOnceIsSavedAndReachesBackend() {
        val fragment = inspirations(launch())
        val item = fragment.rvAdapter.inspirationModels[0]!!
        // The like shows at once in the model, before the backend answers.
        card(fragment, 0).iv_like.performClick()
        assertEquals(1, item.liked)
        settle { backend.isLiked("inspirations", 112) }
        // The like is also stored in prefs under the item's id.
        assertEquals(1, prefs.getUserLikes()!![112])
        settle { shadowOf(card(fragment, 0).iv_like.drawable).createdFromResId == R.drawable.ic_baseline_favorite_24 }

        // A second click removes the like in the model, the prefs and the backend.
        card(fragment, 0).iv_like.performClick()
        settle { !backend.isLiked("inspirations", 112) }
        assertEquals(0, prefs.getUserLikes()!![112])
        settle { shadowOf(card(fragment, 0).iv_like.drawable).createdFromResId == R.drawable.ic_icons8_heart }
    }

    @Test
    fun failedLikeShowsAlertAndPutsHeartBack() {
        val fragment = inspirations(launch())
        // The backend answers this path with errors until it is reset in finally.
        backend.failRequests("inspirations/like")
        try {
            card(fragment, 0).iv_like.performClick()
            settle { ShadowDialog.getLatestDialog()?.isShowing == true }
            // After the error alert the like is undone in the model, in prefs and in the icon, and
            // the backend holds none.
            assertEquals(0, fragment.rvAdapter.inspirationModels[0]!!.liked)
            assertEquals(0, prefs.getUserLikes()!![112])
            assertFalse(backend.isLiked("inspirations", 112))
            settle { shadowOf(card(fragment, 0).iv_like.drawable).createdFromResId == R.drawable.ic_icons8_heart }
        } finally {
            backend.failRequests(null)
        }
        // A request that gets no answer at all is reverted too.
        val failed = ShadowDialog.getLatestDialog()
        // Requests to this path now get no answer at all.
        backend.dropRequests("inspirations/like")
        try {
            card(fragment, 0).iv_like.performClick()
            settle { ShadowDialog.getLatestDialog() !== failed }
            assertEquals(0, fragment.rvAdapter.inspirationModels[0]!!.liked)
            assertEquals(0, prefs.getUserLikes()!![112])
        } finally {
            backend.dropRequests(null)
        }
    }

    @Test
    fun readMoreExpandsAbstractAndShareSendsTitleAbstractLink() {
        val activity = launch()
        val fragment = inspirations(activity)
        val item = fragment.rvAdapter.inspirationModels[0]!!
        val desc = card(fragment, 0).tv_desc
        assertTrue(desc.text.endsWith("...Read more"))
        settle { desc.layout != null }
        // Three characters before the end falls inside "more", the clickable span.
        val offset = desc.text.length - 3
        val line = desc.layout.getLineForOffset(offset)
        // Layout coordinates are moved into view coordinates by the padding, and y is the middle
        // of that line.
        val x = desc.layout.getPrimaryHorizontal(offset) + desc.totalPaddingLeft
        val y = (desc.layout.getLineTop(line) + desc.layout.getLineBottom(line)) / 2f + desc.totalPaddingTop
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A DOWN then UP on the span is what the text's movement method turns into a click.
            desc.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // Expanding replaces the text with the full abstract and marks the item expanded.
        assertEquals(item.jsonMemberAbstract, desc.text.toString())
        assertTrue(item.expanded)

        card(fragment, 0).llShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing wraps an ACTION_SEND in a chooser. Its text is the title, the abstract and the
        // site link, joined by newlines.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${item.title}\n${item.jsonMemberAbstract}\nhttps://www.app-home.example/",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun cardActionOpensByType() {
        val activity = launch()
        val fragment = inspirations(activity)
        val items = fragment.rvAdapter.inspirationModels

        // Each card's action is chosen by its type: card 0 opens its URL with ACTION_VIEW, and
        // card 4 has no link, so it shows a toast.
        card(fragment, 0).clMain.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(items[0]!!.action!!.url, web.dataString)

        card(fragment, 4).clMain.performClick()
        assertEquals("Link not available", ShadowToast.getTextOfLatestToast())

        // Card 1 opens the image viewer dialog.
        card(fragment, 1).clMain.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ImageViewerDialog && dialog.isShowing)
        dialog.dismiss()

        // Card 2 opens the video player on the action's URL.
        card(fragment, 2).clMain.performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        val playerScreen = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup()
        val player = playerScreen.get()
        val exoPlayer = player.findViewById<PlayerView>(R.id.videoView).player!!
        val media = exoPlayer.currentMediaItem!!
        assertEquals(items[2]!!.action!!.url, media.playbackProperties!!.uri.toString())
        // Pausing and stopping the screen stops playback; restarting and resuming starts it again.
        playerScreen.pause().stop()
        assertFalse(exoPlayer.playWhenReady)
        playerScreen.restart().resume()
        assertTrue(exoPlayer.playWhenReady)
        player.findViewById<View>(R.id.ll_close).performClick()
        assertTrue(player.isFinishing)

        // Card 3 opens StoryDetailFragment, whose STORY_ID argument is 3.
        card(fragment, 3).clMain.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is StoryDetailFragment } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<StoryDetailFragment>().single()
        assertEquals(3, detail.requireArguments().getInt(StoryDetailFragment.STORY_ID))
    }
}
