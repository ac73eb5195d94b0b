/*
 * Lists the user's notification entries, lets them pick a day and hour for each in a bottom sheet,
 * and keeps each entry's alarm in step with its on/off state. onCreate fits the toolbar below the
 * status bar, then initView sets up the toolbar and list and asks the view model to load entries,
 * and initObserver reacts to the view model's LiveData events. Both sheets hold wheel choices in
 * local variables until Done, then write them into the model, save it through prefsManager,
 * refresh the adapter row and reschedule the alarm if the entry is on. Picker item ids are the
 * values stored on the model as strings.
 */
package com.talvator.ui.dashboard.notifications

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.paulrybitskyi.valuepicker.model.Item
import com.paulrybitskyi.valuepicker.model.PickerItem
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityNotificationsBinding
import com.talvator.databinding.LayoutDayPickerBinding
import com.talvator.databinding.LayoutTimePickerBinding
import com.talvator.ui.adapters.NotificationAdapter
import com.talvator.ui.you.PreWhatDoYouWant
import com.talvator.utils.alarmmanager.AlrmMgrUtils
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.isNotificationPermissionGranted
import com.talvator.utils.extentions.isScheduleExactAlarmPermissionGranted
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.requestNotificationPermission
import com.talvator.utils.extentions.requestScheduleExactAlarmPermission
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * The view model is resolved through Koin, and getViewModel hands that same instance to the base
 * class, the adapter and the observers.
 */
class NotificationActivity : BaseActivity<ActivityNotificationsBinding, NotificationsViewModel>() {
    override fun getViewModel(): NotificationsViewModel = notificationsViewModel

    /**
     * Lazy, so Koin resolves it on first use after the activity exists, and later uses get the
     * same instance.
     */
    private val notificationsViewModel: NotificationsViewModel by lazy {
        getViewModel(NotificationsViewModel::class)
    }
    /**
     * Assigned in initView, which onCreate runs before initObserver. The lvAllNotifications
     * observer calls addItems on it, so reversing that order would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var rvAdapter: NotificationAdapter
    /**
     * Becomes true once the exact-alarm settings screen has been opened, so later checkPermission
     * calls on this activity instance skip that screen. It is a plain field and starts false again
     * in a new instance.
     */
    var didAskPermission = false

    /**
     * Read from the launching intent on first access. It is null if the extra is missing. It picks
     * the layout mode in initView and is passed on by Get Started.
     */
    private val from: String? by lazy {
        intent.getStringExtra(FROM)
    }

    companion object {
        private val TAG = "NotificationActivity"

        private val FROM = "from"
        val FROM_START = "from-start"
        val FROM_YOU = "from-you"

        /**
         * The caller's tag goes into the FROM extra. FROM_START gives the start layout, and any
         * other value gives the back layout.
         */
        fun start(context: Context, from: String) {
            val starter = Intent(context, NotificationActivity::class.java)
                .putExtra(FROM, from)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notifications
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()

        val parent: LinearLayout = findViewById(R.id.ll_main)
        // makeStatusBarTransparent lets content draw under the status bar, so the toolbar is
        // pushed down by the top inset. The insets are returned consumed, so they are not applied
        // again further down.
        ViewCompat.setOnApplyWindowInsetsListener(parent) { _, windowInsets ->
            findViewById<Toolbar>(R.id.toolBar).setMarginTop(windowInsets.systemWindowInsetTop)
            windowInsets.consumeSystemWindowInsets()
        }

        initView()
        initObserver()
    }

    private fun initView() {
        val viewDataBinding = this.viewDataBinding
        // Started from FROM_START, the screen shows the Get Started row and keeps the back row
        // invisible. Every other caller gets the back row and no Get Started row.
        if (from == FROM_START) {
            viewDataBinding.toolBar.toolbarTitle.text = "SUPER APP"
            viewDataBinding.llGetStarted.visible()
            llBack.invisible()
        } else {
            viewDataBinding.toolBar.toolbarTitle.text = "NOTIFICATIONS"
            viewDataBinding.llGetStarted.hide()
            llBack.visible()
        }
        viewDataBinding.toolBar.tvBack.text = "YOU"
        viewDataBinding.toolBar.llBack.setOnClickListener {
            onBackPressed()
        }
        // The adapter receives the same view model instance whose events initObserver listens to.
        rvAdapter = NotificationAdapter(notificationsViewModel)
        viewDataBinding.rvDesires.run {
            layoutManager = LinearLayoutManager(this@NotificationActivity, RecyclerView.VERTICAL, false)
            adapter = rvAdapter
        }

        // Forwards the same from value to the next screen. Nothing happens when from is null.
        viewDataBinding.llGetStarted.setOnClickListener {
            from?.let {
                PreWhatDoYouWant.start(this@NotificationActivity, it)
            }
        }
        // Loading starts only after the adapter exists, and the result comes back through
        // lvAllNotifications.
        notificationsViewModel.getNotifications()
    }

    private fun initObserver() {
        // A daily entry needs only an hour, so it gets the time sheet; other entries get the
        // day-and-time sheet. checkPermission only fires requests, so the sheet opens without
        // waiting for any permission answer.
        notificationsViewModel.lvSetTimeClickEvent.observe(this, {
            checkPermission()
            if (it.isDailyChecked) {
                it?.let { model -> showTimeBottomSheet(model) }
            } else {
                Timber.d("notificationModel %s and hour %s and min %s", it?.title, it?.hour, it?.minute)
                it?.let { model -> showDayBottomSheet(model) }
            }
        })
        // On every emission the list is handed to the adapter and every entry that is on is
        // scheduled again, so a reload reschedules all enabled alarms. Null entries are skipped.
        notificationsViewModel.lvAllNotifications.observe(this, {
            Log.e("lvAllNotifications", "lvAllNotifications")
            it?.let {
                rvAdapter.addItems(it)
                for (model in it) {
                    if (model != null && model.isNotificationOn) {
                        AlrmMgrUtils.setOffWorkerForAlarm(
                            model,
                            applicationContext
                        )
                    }
                }
            }
        })
        // Turning an entry off cancels its alarm, and turning it on schedules it from the model's
        // current day and hour.
        notificationsViewModel.lvNotifOnOffClickEvent.observe(this, {
            checkPermission()
            if (!it.isNotificationOn) {
                Timber.d("turning off notification ")
                AlrmMgrUtils.cancelAlarm(this, it)
            } else {
                AlrmMgrUtils.setOffWorkerForAlarm(it, applicationContext)
                Timber.d("turning ON notification")
            }
        })
        // This event only triggers the permission check.
        notificationsViewModel.lvCheckClickEvent.observe(this, {
            checkPermission()
        })
        notificationsViewModel.lvDaySelectedEvent.observe(this, {
            Timber.d("day after selecting %s", it.dayOfWeek)
        })
    }

    /**
     * On M and later the notification permission helper runs if the permission is not granted. On
     * S and later the exact-alarm helper runs, and then, at most once per instance, the system
     * exact-alarm settings screen opens when AlarmManager reports exact alarms cannot be
     * scheduled.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isNotificationPermissionGranted()) {
                requestNotificationPermission()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!isScheduleExactAlarmPermissionGranted()) {
                requestScheduleExactAlarmPermission()
            }

            val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
            // Example: the first event with exact alarms disallowed opens settings and sets the
            // flag. A later event skips this block even if the user still has not allowed them.
            if (!didAskPermission && alarmManager != null) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    didAskPermission = true
                    val alarmSettings = Intent()
                    alarmSettings.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    startActivity(alarmSettings)
                }
            }
        }
    }

    /**
     * Reached from the observer only for entries that are not daily, but it handles both cases.
     */
    private fun showDayBottomSheet(notificationModel: NotificationModel) {
        val mBottomDialog = BottomSheetDialog(this)
        val bottomBinding =
            DataBindingUtil.inflate<LayoutDayPickerBinding>(
                layoutInflater,
                R.layout.layout_day_picker, null, false
            )
        // Dragging is off so swipes on the wheels do not move or close the sheet.
        mBottomDialog.behavior.isDraggable = false
        // For a daily entry the day wheel is hidden and the hour wheel takes the full width.
        if (notificationModel.isDailyChecked) {
            bottomBinding.valuePickerView.hide()
            bottomBinding.timePickerView.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            bottomBinding.valuePickerView.visible()
        }
        // These hold the picker choices until Done. They start from the model, so a wheel left
        // untouched keeps its value.
        var selectedDay: String? = notificationModel.dayOfWeek
        var selectedHour: String? = notificationModel.hour
        var ampm: String? = notificationModel.ampm
        bottomBinding.valuePickerView.apply {
            setOnItemSelectedListener { selectedItem ->
                Timber.d("selectedItem %s", selectedItem.title)
                // The item id is stored as text, so the day becomes "1" to "7", with "1" as
                // Sunday.
                selectedDay = selectedItem.id.toString()
            }
            val itemList = getPickerItems()
            setItems(itemList)
            itemList.forEach {
                // Preselects the stored day, so "3" selects Tuesday. A null day leaves the wheel
                // at its default.
                if (notificationModel.dayOfWeek != null && it.id == notificationModel.dayOfWeek!!.toInt()) {
                    setSelectedItem(it)
                }
            }
        }

        // A 12-hour device gets hours 1 to 12 plus an AM/PM wheel. A 24-hour device gets hours 0
        // to 23 with the AM/PM wheel hidden, and ampm keeps the model's value.
        if (!DateFormat.is24HourFormat(this)) {
            Timber.d("Device is in 12 hrs format")
            bottomBinding.timePickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    selectedHour = selectedItem.id.toString()
                }
                val list = generateHourPickerItems()
                setItems(list)
                list.forEach {
                    // A stored hour of "9" selects "9:00". In 12-hour mode a stored "0" or "13"
                    // matches no item, so the wheel keeps its default.
                    if (it.id == notificationModel.hour.toInt()) {
                        setSelectedItem(it)
                    }
                }
            }

            bottomBinding.amPickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    ampm = selectedItem.title
                }
                val list = generatePeriodPickerItems()
                setItems(list)
                list.forEach {
                    // Matched by title, because ampm is kept as the text "AM" or "PM" rather than
                    // the id.
                    if (it.title == notificationModel.ampm) {
                        setSelectedItem(it)
                    }
                }
                visible()
            }
        } else {
            Timber.d("Device is in 24 hrs format")
            bottomBinding.amPickerView.hide()
            bottomBinding.timePickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    selectedHour = selectedItem.id.toString()
                }
                val timeList = getTimePickerItems()
                setItems(timeList)
                timeList.forEach {
                    if (it.id == notificationModel.hour.toInt()) {
                        setSelectedItem(it)
                    }
                }
            }
        }

        // The model is changed in place and saved, then its row is refreshed. An alarm is
        // rescheduled only if the entry is on, so an off entry keeps its new time without an
        // alarm. The minute is never changed here.
        bottomBinding.tvDone.setOnClickListener {
            notificationModel.dayOfWeek = selectedDay
            notificationModel.hour = selectedHour.toString()
            notificationModel.ampm = ampm
            Timber.d("hr %s min %s", notificationModel.hour, notificationModel.minute)
            prefsManager.saveNotification(notificationModel)
            rvAdapter.updateItem(notificationModel)
            if (notificationModel.isNotificationOn)
                AlrmMgrUtils.setOffWorkerForAlarm(notificationModel, this)
            Timber.d("selected day %s and time %s", notificationModel.dayOfWeek, notificationModel.hour)
            mBottomDialog.dismiss()
        }
        mBottomDialog.setContentView(bottomBinding.root)
        mBottomDialog.show()
    }

    /**
     * Works like the time part of showDayBottomSheet, and leaves dayOfWeek as it was.
     */
    private fun showTimeBottomSheet(notificationModel: NotificationModel) {
        val mBottomDialog = BottomSheetDialog(this)
        val bottomBinding =
            DataBindingUtil.inflate<LayoutTimePickerBinding>(
                layoutInflater,
                R.layout.layout_time_picker, null, false
            )
        mBottomDialog.behavior.isDraggable = false
        var selectedHour: String? = notificationModel.hour
        var ampm: String? = notificationModel.ampm
        if (!DateFormat.is24HourFormat(this)) {
            Timber.d("Device is in 12 hrs format")
            bottomBinding.timePickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    selectedHour = selectedItem.id.toString()
                }
                val list = generateHourPickerItems()
                setItems(list)
                list.forEach {
                    if (it.id == notificationModel.hour.toInt()) {
                        setSelectedItem(it)
                    }
                }
            }

            bottomBinding.amPickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    ampm = selectedItem.title
                }
                val list = generatePeriodPickerItems()
                setItems(list)
                list.forEach {
                    if (it.title == notificationModel.ampm) {
                        setSelectedItem(it)
                    }
                }
                visible()
            }
        } else {
            Timber.d("Device is in 24 hrs format")
            bottomBinding.amPickerView.hide()
            bottomBinding.timePickerView.apply {
                setOnItemSelectedListener { selectedItem ->
                    Timber.d("selectedItem %s", selectedItem.title)
                    selectedHour = selectedItem.id.toString()
                }
                val timeList = getTimePickerItems()
                setItems(timeList)
                timeList.forEach {
                    if (it.id == notificationModel.hour.toInt()) {
                        setSelectedItem(it)
                    }
                }
            }
        }

        // The same save, refresh and reschedule order as the day sheet, but only the hour and ampm
        // are written.
        bottomBinding.tvDone.setOnClickListener {
            notificationModel.hour = selectedHour.toString()
            notificationModel.ampm = ampm
            Timber.d("hr %s min %s", notificationModel.hour, notificationModel.minute)
            prefsManager.saveNotification(notificationModel)
            rvAdapter.updateItem(notificationModel)
            if (notificationModel.isNotificationOn)
                AlrmMgrUtils.setOffWorkerForAlarm(notificationModel, this)
            Timber.d("selected day %s and time %s", notificationModel.dayOfWeek, notificationModel.hour)
            mBottomDialog.dismiss()
        }
        mBottomDialog.setContentView(bottomBinding.root)
        mBottomDialog.show()
    }

    /*****************************************PICKER CALCULATION**********************************************/

    private fun getPickerItems(): MutableList<Item> {
        // Ids 1 to 7 start at Sunday, the same numbering java.util.Calendar uses for days of the
        // week.
        val valuePickerItems = ArrayList<Item>()
        valuePickerItems.add(PickerItem(1, "Sunday"))
        valuePickerItems.add(PickerItem(2, "Monday"))
        valuePickerItems.add(PickerItem(3, "Tuesday"))
        valuePickerItems.add(PickerItem(4, "Wednesday"))
        valuePickerItems.add(PickerItem(5, "Thursday"))
        valuePickerItems.add(PickerItem(6, "Friday"))
        valuePickerItems.add(PickerItem(7, "Saturday"))
        return valuePickerItems
    }

    /**
     * Makes 24 items with ids 0 to 23, for example id 13 labelled "13:00". The id is the value
     * stored as the hour.
     */
    private fun getTimePickerItems(): MutableList<Item> {
        val valuePickerItems = ArrayList<Item>()
        for (i in 0..23) {
            valuePickerItems.add(PickerItem(i, "$i:00"))
        }
        return valuePickerItems
    }

    /**
     * Makes 12 items with ids 1 to 12, so an hour chosen in 12-hour mode is never 0.
     */
    private fun generateHourPickerItems(): MutableList<Item> {

        val valuePickerItems = ArrayList<Item>()
        for (i in 1..12) {
            valuePickerItems.add(PickerItem(i, "$i:00"))
        }
        return valuePickerItems
    }

    /**
     * Makes minute items 0 to 59, padded to two digits, so 5 is shown as "05".
     */
    private fun generateMinutePickerItems(): MutableList<Item> {
        val valuePickerItems = ArrayList<Item>()
        for (i in 0..59) {
            valuePickerItems.add(PickerItem(i, if (i < 10) "0$i" else "$i"))
        }
        return valuePickerItems
    }

    /**
     * AM has id 1 and PM has id 2, but the sheets read and store the title.
     */
    private fun generatePeriodPickerItems(): MutableList<Item> {
        val valuePickerItems = ArrayList<Item>()
        valuePickerItems.add(PickerItem(1, "AM"))
        valuePickerItems.add(PickerItem(2, "PM"))
        return valuePickerItems
    }
}
