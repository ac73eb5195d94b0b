/*
 * Exercises the Stories area of the dashboard against the backend: home lists, topic screens,
 * all-stories paging, saved stories, search and story detail. Every test goes through launch(),
 * which calls useBackend() before building the activity; openStories() then waits for the first
 * page of ten recent stories. Screens opened from the tab replace the view in R.id.frame, and
 * top() polls until the fragment there has a view. until() advances the clock 20 ms per poll so
 * queued work keeps moving while it waits. Stories run newest first, ids 14 down to 1, which
 * allIds mirrors.
 */
package com.talvator.stories

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talvator.AppTest
import com.talvator.R
import com.talvator.data.api.ApiServices
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.inspiration.InspirationFragment
import com.talvator.ui.dashboard.stories.AllStoriesFragment
import com.talvator.ui.dashboard.stories.AllTopicsListingFragment
import com.talvator.ui.dashboard.stories.SearchStoriesFragment
import com.talvator.ui.dashboard.stories.StoriesFragment
import com.talvator.ui.dashboard.stories.StoryDetailFragment
import com.talvator.ui.dashboard.stories.TopicsStoriesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The Stories tab in DashboardActivity, against the backend stand-in. */
class StoriesTest : AppTest() {

    private lateinit var activity: DashboardActivity
    /**
     * Fourteen stories in all; the first page holds ids 14 to 5 and the second the last four.
     */
    private val allIds = (14 downTo 1).toList()

    /** Opens the dashboard as a notification for tab 2 does; [tab] null opens the default tab. */
    private fun launch(tab: Int? = 2) {
        // Runs before the activity is built, so the requests made during setup already go to the
        // backend.
        useBackend()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        // With no extra the dashboard opens on its default tab, which the inspiration test relies
        // on.
        tab?.let { intent.putExtra("SAappName_notification_id", it) }
        activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    private fun openStories(): StoriesFragment {
        launch()
        val stories = activity.supportFragmentManager.findFragmentByTag("StoriesFragment") as StoriesFragment
        // Ten recent stories means the first page has arrived.
        until { stories.rvAdapter.itemCount == 10 }
        return stories
    }

    /**
     * Each poll advances the clock before testing the condition, so waiting also lets the work
     * being waited for progress.
     */
    private fun until(condition: () -> Boolean) = waitUntil { advanceBy(20); condition() }

    private inline fun <reified T : Fragment> top(): T {
        var found: T? = null
        // The safe cast with reified T matches only a fragment of the wanted class, and the loop
        // keeps going until that fragment has created its view.
        until { found = activity.supportFragmentManager.findFragmentById(R.id.frame) as? T; found?.view != null }
        return found!!
    }

    private fun clickRow(list: RecyclerView, position: Int, id: Int) {
        // Scrolling first binds the row; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun scrollToEnd(view: NestedScrollView) {
        // Content must be taller than the viewport before there is anything to scroll.
        until { view.getChildAt(0).height > view.height }
        // Scrolling to the full content height goes past the bottom, and NestedScrollView clamps
        // it to the furthest offset.
        view.scrollTo(0, view.getChildAt(0).height)
    }

    private fun back() {
        // Back pops the top screen off the fragment back stack; the half second lets the
        // transaction and its animations finish.
        activity.onBackPressed()
        advanceBy(500)
    }

    /**
     * Robolectric records which resource a drawable was inflated from, so icons are compared by
     * resource id rather than by pixels.
     */
    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId
    private fun icon(button: ImageView) = resId(button.drawable)

    @Test
    fun homeShowsStoryOfTheDayPopularTopicsAndPagesRecentStoriesOnce() {
        val stories = openStories()
        with(stories.viewDataBinding) {
            // The story of the day, its topics line and the five popular topics all come from the
            // first load.
            assertEquals("Hope Is a Small Daily Habit", tvStodTitle.text.toString())
            assertEquals("Hope, Gratitude.", tvTopics.text.toString())
            assertTrue(tvDate.text.isNotEmpty() && tvDesc.text.startsWith("Each evening I write"))
            // With a story of the day present, the dash separator is visible.
            assertEquals(View.VISIBLE, viewDash.visibility)
            assertEquals(listOf("Hope", "Love", "Family", "Health", "Gratitude"),
                stories.rvTopicsAdapter.topicsModel.map { it?.name })
            // A page that fails is asked for again by the next scroll to the bottom.
            backend.failRequests("stories")
            // The finally clears the failure even if the wait times out, so later requests get
            // normal answers.
            try {
                scrollToEnd(nestedScrollview)
                until { ShadowDialog.getLatestDialog()?.isShowing == true }
            } finally {
                backend.failRequests(null)
            }
            // Going back to the top and down again is needed to ask again; this time the last four
            // arrive, 10 + 4 = 14.
            nestedScrollview.scrollTo(0, 0)
            scrollToEnd(nestedScrollview)
            until { stories.rvAdapter.itemCount == 14 }
            // A further scroll at the very end adds nothing once every page is in.
            scrollToEnd(nestedScrollview)
            advanceBy(500)
        }
        // Each id appears once and in order, so neither the failed page nor the extra scroll left
        // a duplicate.
        assertEquals(allIds, stories.rvAdapter.storiesModel.map { it?.id })
    }

    @Test
    fun topicFromChipAndFromAllTopicsShowsHeaderAndPagedStoriesOfThatTopic() {
        val stories = openStories()
        // The first popular topic chip opens the topic screen for Hope.
        clickRow(stories.viewDataBinding.rvPopularTopics, 0, R.id.rlTopics)
        val hope = top<TopicsStoriesFragment>()
        until { hope.rvAdapter.itemCount == 10 }
        with(hope.viewDataBinding) {
            assertEquals("Hope", tvTopic.text.toString())
            assertEquals(R.drawable.ic_topic_hope, resId(ivTopic.drawable))
            // The header's background carries a PorterDuffColorFilter with the topic's colour,
            // read here through reflection.
            val tint = clTopics.background.colorFilter as PorterDuffColorFilter
            assertEquals(0xFFE67E22.toInt(), ReflectionHelpers.callInstanceMethod<Int>(tint, "getColor"))
            scrollToEnd(nestedScrollview)
            // A second scroll to the bottom while the page is on its way asks for nothing more.
            nestedScrollview.scrollTo(0, 0)
            nestedScrollview.scrollTo(0, nestedScrollview.getChildAt(0).height)
            // The fragment's skip field must still read 10 after the second scroll.
            assertEquals(10, ReflectionHelpers.getField<Int>(hope, "skip"))
        }
        until { hope.rvAdapter.itemCount == 11 }
        // Hope holds 11 of the 14 stories, leaving out 10, 7 and 6, and keeps newest-first order
        // across the two pages.
        assertEquals(listOf(14, 13, 12, 11, 9, 8, 5, 4, 3, 2, 1), hope.rvAdapter.storiesModel.map { it?.id })

        back()
        stories.viewDataBinding.tvAllTopics.performClick()
        val all = top<AllTopicsListingFragment>()
        // All topics lists nine entries, four more than the popular ones.
        assertEquals(9, all.rvAllTopicsAdapter.itemCount)
        // Each row's border keeps its own topic's colour.
        until { all.viewDataBinding.rvStories.childCount > 1 }
        val borders = (0..1).map {
            val state = all.viewDataBinding.rvStories.getChildAt(it).findViewById<View>(R.id.clTopics).background.constantState
            // The border colour is read by reflection from the stroke colours in the background's
            // constant state.
            ReflectionHelpers.getField<ColorStateList>(state, "mStrokeColors").defaultColor
        }
        // The first two rows differ, and the first matches the Hope tint checked above.
        assertEquals(listOf(0xFFE67E22.toInt(), 0xFFC0392B.toInt()), borders)
        // Row 7 of all topics is Loss.
        clickRow(all.viewDataBinding.rvStories, 7, R.id.clTopics)
        val loss = top<TopicsStoriesFragment>()
        until { loss.rvAdapter.itemCount == 2 }
        assertEquals("Loss", loss.viewDataBinding.tvTopic.text.toString())
        // Loss holds only ids 13 and 7, so a single request brings the whole list.
        assertEquals(listOf(13, 7), loss.rvAdapter.storiesModel.map { it?.id })
    }

    @Test
    fun closedScreensLeaveNoBackStackListenerBehind() {
        val stories = openStories()
        // This is the manager's live list, so its size after the loop reflects every listener
        // added or removed along the way.
        val listeners = ReflectionHelpers.getField<List<*>>(activity.supportFragmentManager, "mBackStackChangeListeners")
        val before = listeners.size
        with(stories.viewDataBinding) {
            for (open in listOf({ tvAllRecentStories.performClick() }, { tvSearchStories.performClick() },
                    { tvAllTopics.performClick() }, { clickRow(rvPopularTopics, 0, R.id.rlTopics) })) {
                open()
                // Each screen is awaited as the only back-stack entry, then closed.
                until { activity.supportFragmentManager.backStackEntryCount == 1 }
                back()
            }
        }
        // Had any screen left a listener registered, the count would have grown.
        assertEquals(before, listeners.size)
    }

    @Test
    fun allStoriesPagesEachPageOnceWhileStoriesTabKeepsItsList() {
        val stories = openStories()
        stories.viewDataBinding.tvAllRecentStories.performClick()
        val all = top<AllStoriesFragment>()
        until { all.rvAdapter.itemCount == 10 }
        until { all.viewDataBinding.rvStories.childCount > 0 }
        // A scroll far beyond the content reaches the end of the list and asks for the next page.
        all.viewDataBinding.rvStories.scrollBy(0, 100_000)
        until { all.rvAdapter.itemCount == 14 }
        // a story opened from this list and closed again adds nothing
        clickRow(all.viewDataBinding.rvStories, 13, R.id.cl_main)
        val detail = top<StoryDetailFragment>()
        until { detail.viewDataBinding.tvTitle.text == "The Note on the Windscreen" }
        back()
        // Coming back from the detail does not reload: the list still holds each id once.
        assertEquals(allIds, all.rvAdapter.storiesModel.map { it?.id })
        // The Stories tab keeps its own first page, untouched by the paging done in all stories.
        assertEquals(allIds.take(10), stories.rvAdapter.storiesModel.map { it?.id })
    }

    @Test
    fun savedStoriesListStoriesSavedFromDetailOrShowEmptyText() {
        val stories = openStories()
        stories.viewDataBinding.tvSavedStories.performClick()
        // Saved stories open in the same fragment class as all stories.
        val empty = top<AllStoriesFragment>()
        until { empty.viewDataBinding.tvNoSavedStories.visibility == View.VISIBLE }
        // With nothing saved, the empty text shows and the list has no rows.
        assertEquals(0, empty.rvAdapter.itemCount)
        back()

        // Row 1 of the recent list is id 13.
        clickRow(stories.viewDataBinding.rvRecentStories, 1, R.id.cl_main)
        val detail = top<StoryDetailFragment>()
        until { detail.viewDataBinding.tvTitle.text == "Letters to My Grandmother" }
        // Clearing the saved list first makes the click a save, not a removal.
        detail.prefsManager.saveStories(emptyList())
        detail.saveButton.performClick()
        // The save goes straight to prefs, before the screen closes.
        assertEquals(listOf(13), detail.prefsManager.getStories()!!.map { it.id })
        back()
        stories.viewDataBinding.tvSavedStories.performClick()
        val saved = top<AllStoriesFragment>()
        until { saved.rvAdapter.itemCount == 1 }
        assertEquals("Letters to My Grandmother", saved.rvAdapter.storiesModel[0]?.title)
        // Once a story is saved, the empty text is hidden.
        assertEquals(View.GONE, saved.viewDataBinding.tvNoSavedStories.visibility)
    }

    private fun search(text: String): SearchStoriesFragment {
        openStories().viewDataBinding.tvSearchStories.performClick()
        val search = top<SearchStoriesFragment>()
        // Nothing is searched yet, so no loader shows.
        assertEquals(View.GONE, search.viewDataBinding.progressCenterBar.visibility)
        search.viewDataBinding.etSearch.setText(text)
        // At 900 ms after typing nothing is listed yet; the next 100 ms let the search start, and
        // callers wait for its results.
        advanceBy(900)
        assertEquals(0, search.rvAdapter.itemCount)
        advanceBy(100)
        return search
    }

    @Test
    fun searchAfterTypingListsMatchesPaged() {
        // The search for "the" matches all fourteen stories, paged ten then four.
        val search = search("the")
        until { search.rvAdapter.itemCount == 10 }
        until { search.viewDataBinding.rvStories.childCount > 0 }
        search.viewDataBinding.rvStories.scrollBy(0, 100_000)
        until { search.rvAdapter.itemCount == 14 }
        clickRow(search.viewDataBinding.rvStories, 13, R.id.cl_main)
        top<StoryDetailFragment>()
        back()
        // Returning from a detail keeps the full list with each id once, and the loader stays
        // hidden.
        assertEquals(allIds, search.rvAdapter.storiesModel.map { it?.id })
        assertEquals(View.GONE, search.viewDataBinding.progressCenterBar.visibility)
    }

    @Test
    fun searchWithNoMatchShowsEmptyListAndNoAlert() {
        val search = search("xylophone")
        // A search with no match still ends its loading and hides the loader.
        until { search.viewDataBinding.progressCenterBar.visibility == View.GONE }
        advanceBy(500)
        assertEquals(0, search.rvAdapter.itemCount)
        // No dialog at all: an empty result is not treated as an error.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun detailFromInspirationCardShowsStoryLikesSavesAndShares() {
        launch(null)
        // Liked on the backend and not on this device: the story's own liked value fills the heart.
        runBlocking { KoinContextHandler.get().get<ApiServices>().likeStory(3) }
        val inspiration = activity.supportFragmentManager.findFragmentByTag("InspirationFragment") as InspirationFragment
        until { inspiration.rvAdapter.itemCount >= 4 }
        // The card with id 109 opens story 3, the one liked above.
        val card = inspiration.rvAdapter.inspirationModels.indexOfFirst { it?.id == 109 }
        clickRow(inspiration.viewDataBinding.rvInspiration, card, R.id.clMain)
        val detail = top<StoryDetailFragment>()
        with(detail.viewDataBinding) {
            until { tvTitle.text == "Hope Is a Small Daily Habit" }
            assertTrue(tvDate.text.isNotEmpty() && tvAuthorName.text.isNotEmpty())
            assertTrue(tvAuthorLocation.text.isNotEmpty() && tvAuthorBio.text.isNotEmpty())
            // The story's HTML body is rendered, so no raw paragraph tag is left in the text.
            assertFalse(tvStory.text.contains("<p>"))
        }
        val prefs = detail.prefsManager
        // The heart starts filled because of the like placed on the backend, so the first click
        // unlikes.
        assertEquals(R.drawable.ic_favorite_filled, icon(detail.likeButton))
        detail.likeButton.performClick()
        until { !backend.isLiked("stories", 3) }
        assertEquals(R.drawable.ic_favorite, icon(detail.likeButton))
        detail.likeButton.performClick()
        until { backend.isLiked("stories", 3) }
        // The second click likes again and records 1 for story 3 in prefs' likes map.
        assertEquals(1, prefs.getUserLikes()!![3])
        assertEquals(R.drawable.ic_favorite_filled, icon(detail.likeButton))
        detail.likeButton.performClick()
        until { !backend.isLiked("stories", 3) }
        assertEquals(R.drawable.ic_favorite, icon(detail.likeButton))

        // Save toggles: the first click stores story 3 and fills the bookmark, and the second
        // removes it.
        detail.saveButton.performClick()
        assertTrue(prefs.getStoriesMap()!!.containsKey(3))
        assertEquals(R.drawable.ic_bookmark_filled, icon(detail.saveButton))
        detail.saveButton.performClick()
        assertFalse(prefs.getStoriesMap()!!.containsKey(3))

        detail.shareButton.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the title, a newline, an excerpt cut off with three dots, then a link
        // ending in the story's page path.
        assertTrue(text.startsWith("Hope Is a Small Daily Habit\n") && text.contains("...\n") && text.endsWith("/stories/hope-daily-habit/"))
    }

    @Test
    fun detailFailedLikeRevertsAndAlerts() {
        val stories = openStories()
        clickRow(stories.viewDataBinding.rvRecentStories, 0, R.id.cl_main)
        val detail = top<StoryDetailFragment>()
        until { detail.viewDataBinding.tvTitle.text == "The Morning I Chose to Begin Again" }
        // Only like requests fail from here, so the detail already loaded is left alone.
        backend.failRequests("stories/like")
        try {
            detail.likeButton.performClick()
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
        } finally {
            backend.failRequests(null)
        }
        // After the failure the like is rolled back: prefs hold 0 for story 14, the heart is empty
        // again and the backend holds no like.
        assertEquals(0, detail.prefsManager.getUserLikes()!![14])
        assertEquals(R.drawable.ic_favorite, icon(detail.likeButton))
        assertFalse(backend.isLiked("stories", 14))
    }

    @Test
    fun shareYourStoryOpensItsPageInACustomTab() {
        openStories().viewDataBinding.llShareStory.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // Share your story opens the submission page through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.storyhub.example/stories/submit-your-story/"), opened.data)
    }
}
