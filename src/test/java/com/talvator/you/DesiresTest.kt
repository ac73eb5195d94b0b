/*
 * Drives the desire list screen under Robolectric: adding a desire with the keyboard's Done
 * action, ticking it with a tap, and deleting it with a left swipe and the Delete button that the
 * swipe reveals. Each step is checked against what prefsManager holds. The activity is then
 * launched again, so the ticked state and the deletion are read back as saved rather than as the
 * old screen showed them. The last steps call the adapter's addItems and updateItems directly.
 */
package com.talvator.you

import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvator.AppTest
import com.talvator.R
import com.talvator.account.intentOf
import com.talvator.account.launch
import com.talvator.ui.dashboard.desires.Desires
import com.talvator.ui.dashboard.desires.DesiresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The desire list: what the user wants, kept on the device. */
class DesiresTest : AppTest() {

    private fun desires(): DesiresActivity = launch(intentOf { DesiresActivity.start(it) })

    /**
     * Builds one MotionEvent whose down time and event time are both at, and hands it straight to
     * the RecyclerView rather than through the window.
     */
    private fun RecyclerView.touch(action: Int, x: Float, y: Float, at: Long) =
        dispatchTouchEvent(MotionEvent.obtain(at, at, action, x, y, 0))

    @Test
    fun doneAddsTapTogglesSwipeLeftDeletesAllKeptInPrefs() {
        val activity = desires()
        with(activity.viewDataBinding) {
            assertEquals("DESIRE LIST", toolBar.toolbarTitle.text)
            etAddDesire.setText("Travel the world")
            etAddDesire.onEditorAction(EditorInfo.IME_ACTION_DONE)
            advanceBy(100)
            assertEquals("", etAddDesire.text.toString())
            val row = rvDesires.getChildAt(0)
            assertEquals("Travel the world", row.findViewById<TextView>(R.id.tv_title).text)
            row.findViewById<android.view.View>(R.id.cl_main).performClick()
        }
        // single() fails unless the add saved exactly one desire.
        val saved = activity.prefsManager.getDesires().single()
        assertEquals("Travel the world", saved!!.desc)
        assertTrue(saved.isChecked)

        // A new visit shows the row checked, then a swipe to the left and a tap on Delete removes it.
        val again = desires()
        val rv = again.viewDataBinding.rvDesires
        val row = rv.getChildAt(0)
        val icon = row.findViewById<ImageView>(R.id.iv_image).drawable
        assertEquals(R.drawable.ic_ts_stmp_mono_desire_active, shadowOf(icon).createdFromResId)
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.touch(MotionEvent.ACTION_DOWN, row.right - 10f, y, t)
        // Ten moves 10 ms apart, each a twelfth of the row width further left. For a 1200 px row
        // the drag ends 1000 px left of where it began.
        for (i in 1..10) rv.touch(MotionEvent.ACTION_MOVE, row.right - 10f - i * row.width / 12f, y, t + i * 10)
        rv.touch(MotionEvent.ACTION_UP, row.right - 10f - 10 * row.width / 12f, y, t + 110)
        advanceBy(1000)
        // The Delete button is expected at the right end of the swiped row, so the tap lands 10 px
        // inside that edge.
        val delete = row.right - 10f
        rv.touch(MotionEvent.ACTION_DOWN, delete, y, t + 1200)
        rv.touch(MotionEvent.ACTION_UP, delete, y, t + 1250)
        advanceBy(100)
        assertEquals(0, again.rvAdapter.itemCount)
        assertTrue(again.prefsManager.getDesires().isEmpty())
        // Saving and reading back checks the prefs round trip alone, apart from the screen.
        again.prefsManager.saveDesires(mutableListOf(Desires(1L, false, "Learn to sail")))
        assertEquals(listOf("Learn to sail"), again.prefsManager.getDesires().map { it.desc })

        again.rvAdapter.addItems(listOf(Desires(1L, false, "Learn to sail"), Desires(2L, false, "Run")))
        // Id 1 replaces "Learn to sail" in place, id 2 is left as it was, and the new id 3 is
        // appended. That gives the order asserted next.
        again.rvAdapter.updateItems(listOf(Desires(1L, false, "Learn to fly"), Desires(3L, false, "Read")))
        assertEquals(listOf("Learn to fly", "Run", "Read"), again.rvAdapter.desires.map { it!!.desc })
    }
}
