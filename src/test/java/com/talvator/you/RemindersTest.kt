/*
 * Tests the reminder settings screen and the scheduling path behind it under Robolectric.
 * NotificationActivity seeds three reminders into PrefsManager. Each switch or time sheet saves
 * the change and arms or cancels an AlarmManager alarm. A fired alarm posts a notification and
 * arms the next one, a boot broadcast re-arms only the reminders that are on, and NotifWorker
 * posts what WorkMgrUtils queued. Alarms are read back from ShadowAlarmManager, whose pending
 * intents carry the NotificationModel. The at helper fakes the wall clock with a made-up default
 * time zone, so due times can be checked as exact offsets from now.
 */
package com.talvator.you

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.paulrybitskyi.valuepicker.ValuePickerView
import com.talvator.AppTest
import com.talvator.R
import com.talvator.account.intentOf
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.adapters.NotificationAdapter
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.utils.alarmmanager.AlrmMgrUtils
import com.talvator.utils.calculateNotifDueDate
import com.talvator.utils.workmanager.NotifWorker
import com.talvator.utils.workmanager.WorkMgrUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.Executors

/** Reminders, their alarms and the notifications they post. */
class RemindersTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads PrefsManager from the global Koin context rather than through an activity, so tests
     * that launch no screen can use it too.
     */
    private val prefs get() = KoinContextHandler.get().get<PrefsManager>()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun model(id: Int, title: String, on: Boolean = true, daily: Boolean = true, day: String? = null,
                      hour: String = "18", minute: String = "0", ampm: String? = null) =
        NotificationModel(id, R.drawable.ic_gratitude_notif, on, daily, title, "Write one thing", day, hour, minute, ampm)

    /** The model each scheduled alarm will deliver to NotificationPublisher, by id. */
    private fun scheduled() = alarms.scheduledAlarms.associate { alarm ->
        val model = shadowOf(alarm.operation).savedIntent.getBundleExtra("bundle")!!.getParcelable<NotificationModel>("model")!!
        // With associate, a later alarm for the same id overwrites an earlier one in the map.
        model.id to (model to alarm.triggerAtTime)
    }

    private fun open() = Robolectric.buildActivity(NotificationActivity::class.java,
        intentOf { NotificationActivity.start(it, NotificationActivity.FROM_YOU) }).setup()

    private fun reminders(): NotificationActivity = open().get()

    /**
     * Advances by 50 ms before it looks up the holder at adapter position i. If that row has no
     * attached view, the lookup gives null and the cast throws.
     */
    private fun row(activity: NotificationActivity, i: Int) =
        advanceBy(50).let { activity.viewDataBinding.rvDesires.findViewHolderForAdapterPosition(i) as NotificationAdapter.ViewHolder }.binding

    /**
     * Takes the most recently shown dialog, so it must follow the click that opens the time sheet.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as BottomSheetDialog

    /**
     * The picker's first child is taken as a LinearLayout of TextViews, and the one whose text
     * equals title is clicked. single throws if no view, or more than one, matches.
     */
    private fun BottomSheetDialog.pick(picker: Int, title: String) =
        ((findViewById<ValuePickerView>(picker)!!.getChildAt(0) as LinearLayout).let { column ->
            (0 until column.childCount).map { column.getChildAt(it) as TextView }.single { it.text == title }
        }).performClick()

    /** Runs [block] with the local clock showing weekday [dow] at [h]:[m]:00 (through a made-up zone). */
    private fun <T> at(dow: Int, h: Int, m: Int, block: (now: Long) -> T): T {
        val saved = TimeZone.getDefault()
        val now = Calendar.getInstance().timeInMillis
        // wall is the instant that, read in UTC, shows weekday dow at h:m:00 in the same calendar
        // week as now. For example, if now is Thursday 10:00 UTC and dow is Monday at 9:00, wall
        // is that week's Monday 09:00.
        val wall = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now
            set(Calendar.DAY_OF_WEEK, dow); set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // The zone's raw offset is wall minus now, so local calendars read the real instant now as
        // the wanted wall time. A wall three hours behind gives −10,800,000 ms. The difference
        // stays within a week, about 604,800,000 ms, so toInt does not overflow.
        TimeZone.setDefault(SimpleTimeZone((wall - now).toInt(), "test"))
        try {
            // block gets the real instant, so a due time can be checked as now plus a fixed
            // offset.
            return block(now)
        } finally {
            // Restoring the zone in finally keeps a failed assertion from leaving later tests in
            // the made-up zone.
            TimeZone.setDefault(saved)
        }
    }

    /**
     * Makes canScheduleExactAlarms report true before each test.
     */
    @Before
    fun allowExactAlarms() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @Test
    fun seedsThreeOnceAndSwitchingSchedulesOrCancelsAndWeeklyIsSaved() {
        val first = open()
        val activity = first.get()
        assertEquals(listOf("INSPIRATION", "GRATITUDE", "AFFIRMATIONS"), activity.rvAdapter.notifications.map { it!!.title })
        // One alarm each for the seeded INSPIRATION (1), GRATITUDE (3) and AFFIRMATIONS (4).
        assertEquals(setOf(1, 3, 4), scheduled().keys)
        assertEquals("06:00 PM", row(activity, 0).tvNotifTime.text.toString())
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(activity, 0).root.layoutParams.width)

        row(activity, 0).tbNotifOnOff.performClick()
        assertFalse(prefs.getNotificationsMap()!!["INSPIRATION"]!!.isNotificationOn)
        assertEquals(setOf(3, 4), scheduled().keys)
        row(activity, 0).tbNotifOnOff.performClick()
        assertEquals(setOf(1, 3, 4), scheduled().keys)

        row(activity, 1).bWeekly.performClick()
        assertFalse(prefs.getNotificationsMap()!!["GRATITUDE"]!!.isDailyChecked)

        // A row bound again to another item leaves the item it showed before as it was.
        row(activity, 0).tbNotifOnOff.performClick()
        val gratitudeRow = activity.viewDataBinding.rvDesires.findViewHolderForAdapterPosition(1) as NotificationAdapter.ViewHolder
        // Rebinding the GRATITUDE holder to position 0 must not write INSPIRATION's off state into
        // GRATITUDE, which stays on and weekly.
        activity.rvAdapter.bindViewHolder(gratitudeRow, 0)
        val gratitude = prefs.getNotificationsMap()!!["GRATITUDE"]!!
        assertTrue(gratitude.isNotificationOn && !gratitude.isDailyChecked)
        assertEquals(setOf(3, 4), scheduled().keys)
        // The first screen is torn down before a second opens. The second must show the three
        // saved rows, seeded only once, with GRATITUDE still weekly.
        first.pause().stop().destroy()
        val again = reminders()
        assertEquals(3, again.rvAdapter.itemCount)
        assertEquals(R.id.b_weekly, row(again, 1).tbDailyWeekly.checkedButtonId)

        // The INSPIRATION item is updated in place, so its hour becomes 7, and DESIRES is appended
        // at the end.
        again.rvAdapter.updateItems(listOf(model(1, "INSPIRATION", hour = "7"), model(5, "DESIRES")))
        assertEquals(listOf("INSPIRATION", "GRATITUDE", "AFFIRMATIONS", "DESIRES"), again.rvAdapter.notifications.map { it!!.title })
        assertEquals("7", again.rvAdapter.notifications[0]!!.hour)
    }

    @Test
    fun timeSheetsSaveAndRescheduleForTheNextMatchingTime() {
        val activity = reminders()
        // GRATITUDE is made weekly first, so its time sheet shows the weekday picker as well as
        // AM/PM.
        row(activity, 1).bWeekly.performClick()
        row(activity, 1).tvNotifTime.performClick()
        with(sheet()) {
            assertEquals(View.VISIBLE, findViewById<View>(R.id.valuePickerView)!!.visibility)
            assertEquals(View.VISIBLE, findViewById<View>(R.id.amPickerView)!!.visibility)
            // Picks are made as day, time, then AM/PM. Tuesday is then saved as "3", the value of
            // Calendar.TUESDAY.
            pick(R.id.valuePickerView, "Tuesday"); pick(R.id.timePickerView, "7:00"); pick(R.id.amPickerView, "PM")
            findViewById<View>(R.id.tv_done)!!.performClick()
        }
        val weekly = prefs.getNotificationsMap()!!["GRATITUDE"]!!
        assertEquals(listOf("3", "7", "PM"), listOf(weekly.dayOfWeek, weekly.hour, weekly.ampm))
        val (sent, time) = scheduled().getValue(3)
        assertEquals("7", sent.hour)
        // The alarm fires at calculateNotifDueDate for the saved model, and the next check reads
        // that as Tuesday at 19:00 local time.
        assertEquals(calculateNotifDueDate(weekly), time)
        val due = Calendar.getInstance().apply { timeInMillis = time }
        assertEquals(listOf(Calendar.TUESDAY, 19, 0), listOf(due[Calendar.DAY_OF_WEEK], due[Calendar.HOUR_OF_DAY], due[Calendar.MINUTE]))
        val now = Calendar.getInstance().timeInMillis
        // 7 × 86,400,000 ms is one week, so the alarm is the next matching time after now and no
        // later than a week ahead.
        assertTrue(time > now && time <= now + 7 * 86_400_000L)

        row(activity, 0).tvNotifTime.performClick()
        with(sheet()) {
            // A daily reminder's sheet has no weekday picker at all, not just a hidden one.
            assertTrue(findViewById<View>(R.id.valuePickerView) == null)
            pick(R.id.timePickerView, "12:00"); pick(R.id.amPickerView, "AM")
            findViewById<View>(R.id.tv_done)!!.performClick()
        }
        val daily = Calendar.getInstance().apply { timeInMillis = scheduled().getValue(1).second }
        // 12:00 AM is midnight, hour 0 on the 24-hour clock, and the row still shows it as 12:00
        // AM.
        assertEquals(0, daily[Calendar.HOUR_OF_DAY])
        assertEquals("12:00 AM", row(activity, 0).tvNotifTime.text.toString())
    }

    @Test
    fun dueAlarmPostsTheReminderSchedulesTheNextAndItsTapOpensItsTab() {
        val gratitude = model(3, "GRATITUDE")
        AlrmMgrUtils.setOffWorkerForAlarm(model(3, "GRATITUDE", hour = "7"), app)
        // Setting id 3 a second time leaves a single alarm, which carries the second call's model.
        // The single() on the next line throws otherwise.
        AlrmMgrUtils.setOffWorkerForAlarm(gratitude, app)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        waitUntil { posted.isNotEmpty() }
        val notification = posted.single()
        assertEquals("GRATITUDE", shadowOf(notification).contentTitle)
        assertEquals("Write one thing", shadowOf(notification).contentText)
        // Handling the fired alarm also arms GRATITUDE's next occurrence.
        assertEquals(calculateNotifDueDate(gratitude), scheduled().getValue(3).second)

        useBackend()
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The notification's tap intent opens the dashboard with the Gratitude tab selected.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, tap).setup().get()
        assertEquals(R.id.menu_gratitude, dashboard.viewDataBinding.bottomNavigation.selectedItemId)
    }

    @Test
    fun bootReArmsOnlyTheRemindersThatAreOn() {
        // Only id 1 is saved as on; id 4 is saved switched off.
        prefs.saveNotifications(listOf(model(1, "INSPIRATION"), model(4, "AFFIRMATIONS", on = false)))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(setOf(1), scheduled().keys)
        // Re-arming on boot only schedules alarms. Nothing is posted until an alarm fires.
        assertTrue(posted.isEmpty())
    }

    @Test
    fun notifWorkerPostsTheReminderWorkMgrUtilsHandsIt() {
        val affirmations = model(4, "AFFIRMATIONS", hour = "9", minute = "30")
        // WorkManager.initialize throws if it was already initialized in this process, so
        // runCatching lets the test go on in that case.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // At Monday 09:00, a 09:30 reminder is due 30 minutes later, so the queued work's initial
        // delay should be 1,800,000 ms.
        at(Calendar.MONDAY, 9, 0) { WorkMgrUtils.setOffWorker(affirmations, app) }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AFFIRMATIONS").get().single()
        assertTrue(work.tags.contains(NotifWorker::class.java.name))
        // The WorkSpec is read on another thread because Room databases reject main-thread queries
        // unless told otherwise.
        val spec = Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> {
            androidx.work.impl.WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!
        }.get()
        // The one-second tolerance covers the clock moving while the work is scheduled.
        assertEquals(1_800_000.0, spec.initialDelay.toDouble(), 1_000.0)
        val input = spec.input
        // The same input data is enqueued as a fresh request with no delay, so the worker runs
        // now.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(NotifWorker::class.java).setInputData(input).build())
        waitUntil { posted.isNotEmpty() }
        assertEquals("AFFIRMATIONS", shadowOf(posted.single()).contentTitle)
        // The tap intent carries reminder id 4 in the SAappName_notification_id extra.
        assertEquals(4, shadowOf(posted.single().contentIntent).savedIntent.getIntExtra("SAappName_notification_id", 0))
    }

    @Test
    fun dueDateCrossesDayAndWeekEndsAndReadsTwelveOnTheClock() {
        val hour = 3_600_000L
        // Tuesday 23:30 to a daily 00:15: today's 00:15 has passed, so the reminder rolls to
        // tomorrow, 45 minutes ahead.
        at(Calendar.TUESDAY, 23, 30) { now -> assertEquals(now + hour * 3 / 4, calculateNotifDueDate(model(1, "A", hour = "0", minute = "15"))) }
        at(Calendar.SATURDAY, 23, 30) { now ->
            assertEquals(now + hour, calculateNotifDueDate(model(1, "A", daily = false, day = "1", hour = "12", minute = "30", ampm = "AM")))
        }
        // 12 PM reads as noon, one hour after Monday 11:00.
        at(Calendar.MONDAY, 11, 0) { now -> assertEquals(now + hour, calculateNotifDueDate(model(1, "A", hour = "12", ampm = "PM"))) }
        at(Calendar.WEDNESDAY, 10, 0) { now ->
            assertEquals(now + 7 * 24 * hour - hour, calculateNotifDueDate(model(1, "A", daily = false, day = "4", hour = "9", ampm = "AM")))
        }
    }
}
