/*
 * Drives the dashboard's gratitude and affirmations tabs under Robolectric, taking PrefsManager
 * from the Koin container so each test can seed entries before launch and read back what the
 * screens stored. Every test starts through dashboard(), which opens a tab by the notification
 * extra and drains the activities started at launch, so later nextStartedActivity reads see only
 * what the test itself caused. rowTitles() advances the clock before it reads the list.
 * openWrite() turns the last started intent into a live GratitudeWriteActivity and its binding,
 * and the write tests drive that screen and then check prefs and the list.
 */
package com.talvator.gratitude

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talvator.AppTest
import com.talvator.R
import com.talvator.data.prefs.PrefsManager
import com.talvator.databinding.ActivityWriteGratitudeBinding
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.affirmations.AffirmationsFragment
import com.talvator.ui.dashboard.gratitude.Gratitude
import com.talvator.ui.dashboard.gratitude.GratitudeFragment
import com.talvator.ui.dashboard.gratitude.GratitudeWriteActivity
import com.talvator.ui.dashboard.gratitude.QuotesModel
import com.talvator.utils.CustomTypefaceSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

/**
 * Fixes the screen size so the layout, and so which rows exist as RecyclerView children, is the
 * same on every run.
 */
@Config(qualifiers = "w360dp-h900dp")
class GratitudeTest : AppTest() {

    /**
     * Both are getters rather than stored values, so each access reads the current application and
     * Koin container instead of ones captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = KoinContextHandler.get().get<PrefsManager>()

    /** Opens the dashboard on a tab the way a notification does (3 gratitude, 4 affirmations). */
    private fun dashboard(tab: Int): DashboardActivity {
        val intent = Intent(app, DashboardActivity::class.java).putExtra("SAappName_notification_id", tab)
        // setup() runs create, start and resume, so the tab's fragment is attached before the
        // clock is advanced.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        advanceBy(100)
        // The loop body is empty because nextStartedActivity itself removes each intent it
        // returns; draining them here means later asserts see only intents the test triggered.
        while (shadowOf(activity).nextStartedActivity != null) Unit // permission screens at start
        return activity
    }

    private fun gratitudeTab(activity: DashboardActivity) =
        activity.supportFragmentManager.findFragmentByTag("GratitudeFragment") as GratitudeFragment

    private fun rowTitles(fragment: GratitudeFragment): List<String> {
        // Advancing the clock first gives posted list updates and layout a chance to run before
        // the rows are read.
        advanceBy(100)
        val rv = fragment.viewDataBinding.rvGratitude
        // Only attached children are read, so the result holds the rows laid out on screen, in
        // on-screen order.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    private fun openWrite(activity: Activity): Pair<GratitudeWriteActivity, ActivityWriteGratitudeBinding> {
        // Consumes the next started intent, so a second call needs a second start.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GratitudeWriteActivity::class.java.name, intent.component?.className)
        // The activity is built from the very same intent, so whatever it carries, an entry to
        // edit or nothing, reaches the write screen.
        val write = Robolectric.buildActivity(GratitudeWriteActivity::class.java, intent).setup().get()
        return write to write.viewDataBinding
    }

    @Test
    fun gratitudeTabSeedsDefaultListsNewestFirstShowsAndSharesQuote() {
        // The two entries differ in both id and date, and the older one is saved first.
        prefs.saveGratitude(Gratitude(100, "Jan 01, 2024", "Older"))
        prefs.saveGratitude(Gratitude(200, "Feb 01, 2024", "Newer"))
        val activity = dashboard(3)
        val fragment = gratitudeTab(activity)

        // Opening the tab sets the first-time flag and puts the default entry from resources ahead
        // of the seeded ones, giving default, Newer, Older.
        assertTrue(prefs.getFirstTimeGratitude())
        val default = app.getString(R.string.default_gratitude)
        assertEquals(listOf(default, "Newer", "Older"), rowTitles(fragment))

        val title = fragment.viewDataBinding.tvGratitudeTitle.text
        // The quote shown is one of those bundled in Quotes.json.
        val quotes: Array<QuotesModel> = Gson().fromJson(app.assets.open("Quotes.json").reader(), Array<QuotesModel>::class.java)
        // single() both finds which quote is shown and fails if the title matches none of them or
        // several.
        val quote = quotes.single { it.body == title.toString() }
        // Three typeface spans must sit on the title; only their count is checked, not their
        // ranges.
        assertEquals(3, (title as Spanned).getSpans(0, title.length, CustomTypefaceSpan::class.java).size)
        // The author line is a horizontal bar, a space and the quote's author.
        assertEquals("― ${quote.author}", fragment.viewDataBinding.tvGratitudeAuthor.text.toString())

        fragment.viewDataBinding.ivShare.performClick()
        // The share icon starts a chooser that wraps the real send intent as its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must begin with body, newline, hyphen and author, and may carry more after
        // that.
        assertTrue(text.startsWith("${quote.body}\n-${quote.author}"))
    }

    @Test
    fun swipingARowLeftShowsDeleteThatRemovesIt() {
        // With the first-time flag already set no default entry is added, so only the two seeded
        // rows show.
        prefs.setFirstTimeGratitude(true)
        prefs.saveGratitude(Gratitude(100, "Jan 01, 2024", "Keep"))
        prefs.saveGratitude(Gratitude(200, "Feb 01, 2024", "Remove"))
        val fragment = gratitudeTab(dashboard(3))
        val rv = fragment.viewDataBinding.rvGratitude
        assertEquals(listOf("Remove", "Keep"), rowTitles(fragment))

        val row = rv.getChildAt(0)
        // Every event uses the vertical centre of the first row.
        val y = (row.top + row.bottom) / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { rv.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, row.right - 5f, 0)
        // Ten moves of a tenth of the row width each, 100 ms apart; the tenth lands at right - 5 -
        // width, that is 5 px left of the row's left edge.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, row.right - 5f - i * row.width / 10f, i * 100L)
        touch(MotionEvent.ACTION_UP, row.left + 5f, 1100)
        // Swiping alone only reveals the action: once the second has passed, both entries are
        // still stored.
        advanceBy(1000)
        assertEquals(2, prefs.getGratitudesMap()!!.size)

        // The Delete button sits at the row's right end.
        touch(MotionEvent.ACTION_DOWN, row.right - 10f, 1200)
        // Down and up at one spot 50 ms apart count as a tap on the revealed button.
        touch(MotionEvent.ACTION_UP, row.right - 10f, 1250)
        // The delete reaches prefs at once, and the list shows the same single row after
        // rowTitles() advances the clock.
        assertEquals(listOf("Keep"), prefs.getGratitudesMap()!!.values.map { it.desc })
        assertEquals(listOf("Keep"), rowTitles(fragment))
    }

    @Test
    fun writingAGratitudeWithAPickedPhotoSavesItToTheList() {
        prefs.setFirstTimeGratitude(true)
        val dash = dashboard(3)
        val fragment = gratitudeTab(dash)
        fragment.viewDataBinding.llWriteGratitude.performClick()
        val (write, binding) = openWrite(dash)
        // The new-entry screen fills in today's date in the pattern the stored entries use, as in
        // Jan 01, 2024.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy")), binding.tvDate.text.toString())
        // A new entry starts with empty text.
        assertEquals("", binding.etText.text.toString())

        // camera icon -> bottom sheet -> "photo" -> picker
        binding.ivCamera.performClick()
        // The bottom sheet is the most recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // isShown needs the view and all its ancestors visible, so this checks the three options
        // are really on screen.
        listOf(R.id.btn_camera, R.id.btn_photo, R.id.btn_cancel).forEach { assertTrue(sheet.findViewById<View>(it)!!.isShown) }
        sheet.findViewById<View>(R.id.btn_photo)!!.performClick()
        // The photo option starts a request for a result; the shadow keeps its request code so
        // receiveResult can route the answer back to the activity.
        val pick = shadowOf(write).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picked = File(app.cacheDir, "picked.png")
        // A real 8x8 PNG is written so the screen gets decodable data behind the returned file
        // Uri.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picked file is deleted straight after the result, so the stored photo checked below
        // must be a copy the screen made itself.
        picked.delete()
        // A picked image makes the preview view visible.
        assertEquals(View.VISIBLE, binding.ivSelected.visibility)

        binding.etText.setText("Sunny walk")
        binding.toolBar.tvSave.performClick()
        // Saving with text finishes the write screen.
        assertTrue(write.isFinishing)
        // single() proves exactly one entry was stored.
        val saved = prefs.getGratitudesMap()!!.values.single()
        assertEquals("Sunny walk", saved.desc)
        val photo = File(saved.photoUrl!!)
        // The photo path points to a file directly under filesDir, not to the deleted cache file,
        // and it has content.
        assertEquals(app.filesDir, photo.parentFile)
        assertTrue(photo.length() > 0)
        // The list on the dashboard shows the new entry once the write screen has closed.
        assertEquals(listOf("Sunny walk"), rowTitles(fragment))
    }

    @Test
    fun tappingARowOpensItAndSavingUpdatesIt() {
        prefs.setFirstTimeGratitude(true)
        prefs.saveGratitude(Gratitude(100, "Jan 01, 2024", "Family dinner"))
        val dash = dashboard(3)
        val fragment = gratitudeTab(dash)
        // Tapping the row's main layout opens the write screen, which shows that entry's stored
        // date and text.
        fragment.viewDataBinding.rvGratitude.getChildAt(0).findViewById<View>(R.id.cl_main).performClick()
        val (write, binding) = openWrite(dash)
        assertEquals("Jan 01, 2024", binding.tvDate.text.toString())
        assertEquals("Family dinner", binding.etText.text.toString())

        binding.ivCamera.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.btn_camera)!!.performClick()
        val shot = shadowOf(write).nextStartedActivityForResult.intent
        // This time the request is ACTION_IMAGE_CAPTURE; its answer carries the bitmap under the
        // data extra rather than a Uri.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        shadowOf(write).receiveResult(shot, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))

        binding.etText.setText("Family dinner with grandma")
        binding.toolBar.tvSave.performClick()
        val saved = prefs.getGratitudesMap()!!.values.single()
        // Editing keeps id 100 and the original date; only the text and the photo path change, and
        // single() shows no second entry was added.
        assertEquals(Gratitude(100, "Jan 01, 2024", "Family dinner with grandma", saved.photoUrl), saved)
        assertTrue(File(saved.photoUrl!!).length() > 0)
        assertEquals(listOf("Family dinner with grandma"), rowTitles(fragment))

        // updateItems replaces the adapter's list as a whole and keeps the given order, with no
        // re-sort by date: here 100 before 300 stays that way.
        fragment.rvAdapter.updateItems(listOf(Gratitude(100, "Jan 01, 2024", "Dinner"), Gratitude(300, "Mar 01, 2024", "Rain")))
        assertEquals(listOf("Dinner", "Rain"), fragment.rvAdapter.gratitudes.map { it!!.desc })
    }

    @Test
    fun savingAnEmptyTextSavesNothing() {
        prefs.setFirstTimeGratitude(true)
        val dash = dashboard(3)
        gratitudeTab(dash).viewDataBinding.llWriteGratitude.performClick()
        val (write, binding) = openWrite(dash)
        // Saving with an empty text field is the case checked here.
        binding.toolBar.tvSave.performClick()
        // An empty text leaves the screen open.
        assertFalse(write.isFinishing)
        // isNullOrEmpty covers prefs returning either null or an empty map.
        assertTrue(prefs.getGratitudesMap().isNullOrEmpty())
    }

    @Test
    fun affirmationsShowOneAtATimeInRoundsOfNine() {
        val activity = dashboard(4)
        val b = (activity.supportFragmentManager.findFragmentByTag("AffirmationsFragment") as AffirmationsFragment).viewDataBinding
        // Every affirmation shown must come from the bundled Affirmations.json.
        val all: Array<String> = Gson().fromJson(app.assets.open("Affirmations.json").reader(), Array<String>::class.java)
        fun shown(): String {
            advanceBy(100)
            // ViewPager2's fragment adapter tags each page f plus its item id, which is the
            // position under default ids, so this finds the page now in view.
            val page = activity.supportFragmentManager.findFragmentByTag("f${b.vpAffirmation.currentItem}")!!
            return page.requireView().findViewById<TextView>(R.id.tv_affirmation).text.toString()
        }
        // Before a round starts the pager is hidden.
        assertEquals(View.GONE, b.vpAffirmation.visibility)

        b.llStartAffirmationButton.performClick()
        assertEquals(View.VISIBLE, b.vpAffirmation.visibility)
        // Starting shows the first text; eight right arrows add eight more, giving a round of
        // nine.
        val round = mutableListOf(shown())
        repeat(8) { b.ivArrowRight.performClick(); round += shown() }
        // Nine different texts in nine steps means a round never repeats an affirmation.
        assertEquals(9, round.toSet().size)
        assertTrue(all.toList().containsAll(round))
        b.ivArrowLeft.performClick()
        // Left goes back one, from the ninth text to round[7].
        assertEquals(round[7], shown())
        // This right arrow returns to the ninth, so the next press is the tenth.
        b.ivArrowRight.performClick()

        b.ivArrowRight.performClick() // the tenth: the round is over
        assertEquals(View.GONE, b.vpAffirmation.visibility)
        assertEquals(View.VISIBLE, b.llStartAffirm.visibility)
        // At the end of a round the pager hides, the start button row comes back and the
        // description switches to the finish message.
        assertEquals(app.getString(R.string.desc_affirmations_finish), b.tvAffirmationDesc.text.toString())

        b.llStartAffirmationButton.performClick()
        assertEquals(View.VISIBLE, b.vpAffirmation.visibility)
        val next = shown()
        // A new round starts with an affirmation from the file that was not used in the round
        // before.
        assertTrue(next in all && next !in round)
        b.ivArrowRight.performClick()
        // The first right arrow of the new round moves to a different text.
        assertNotEquals(next, shown())
    }
}
