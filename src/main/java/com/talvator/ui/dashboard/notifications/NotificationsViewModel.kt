/*
 * Backs the notification settings screen. Taps on a reminder are relayed to observers as
 * single-shot events, and the reminder list is loaded from preferences. getNotifications seeds
 * default reminders when the stored map is absent or empty, then publishes every stored entry.
 * saveNotification writes an edited reminder back through the same PrefsManager, so later loads
 * return it.
 */
package com.talvator.ui.dashboard.notifications

import android.content.res.Resources

import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent

class NotificationsViewModel(
    private val prefsManager: PrefsManager,
    private val resources: Resources
) : BaseViewModel() {

    /**
     * Each click method below only forwards its argument to one of these events. Nothing is
     * persisted until saveNotification is called.
     */
    val lvSetTimeClickEvent = SingleLiveEvent<NotificationModel>()
    val lvNotifOnOffClickEvent = SingleLiveEvent<NotificationModel>()
    val lvCheckClickEvent = SingleLiveEvent<NotificationModel>()
    /**
     * Unlike the click events, this one carries the whole reminder list each time getNotifications
     * runs.
     */
    val lvAllNotifications = SingleLiveEvent<List<NotificationModel>>()
    val lvDaySelectedEvent = SingleLiveEvent<NotificationModel>()


    fun setTimeClick(notificationModel: NotificationModel) {
        lvSetTimeClickEvent.value = notificationModel
    }

    fun setCheckClick(notificationModel: NotificationModel) {
        lvCheckClickEvent.value = notificationModel
    }

    fun saveNotification(notificationModel: NotificationModel) {
        prefsManager.saveNotification(notificationModel)
    }

    fun daySelected(notificationModel: NotificationModel) {
        lvDaySelectedEvent.value = notificationModel
    }

    fun notifOnOff(notificationModel: NotificationModel) {
        lvNotifOnOffClickEvent.value = notificationModel
    }

    fun getNotifications(){
        val notifications = ArrayList<NotificationModel>()
        // Defaults are saved only when the map is null or empty, so entries saved earlier are not
        // replaced by the seed data.
        if (prefsManager.getNotificationsMap().isNullOrEmpty()) {
            generateNotifData().forEach {
                prefsManager.saveNotification(it)
            }
        }
        // The map is read again after seeding. The !! relies on the map being non-null at this
        // point, and the list follows the map's value iteration order.
        prefsManager.getNotificationsMap()?.values!!.forEach {
            notifications.add(it)
        }
        lvAllNotifications.value = notifications
    }

    /**
     * The defaults use ids 1, 3 and 4, each switched on and daily at hour "18" with minute "0".
     * That minute passes through addZero in the model's init, and dayOfWeek and ampm stay null.
     */
    private fun generateNotifData(): List<NotificationModel> {
        val notifications = ArrayList<NotificationModel>()
        notifications.add(
            NotificationModel(
                1,
                R.drawable.ic_inspiration_notif,
                true,
                true,
                "INSPIRATION",
                resources.getString(R.string.notification_desc_inspirations),
                hour =  "18",
                minute = "0",
            )
        )
        notifications.add(
            NotificationModel(
                3, R.drawable.ic_gratitude_notif, true, true,
                "GRATITUDE", resources.getString(R.string.notification_desc_gratitude),hour =  "18",
                minute = "0"
            )
        )
        notifications.add(
            NotificationModel(
                4, R.drawable.ic_affirmations_notif, true, true,
                "AFFIRMATIONS", resources.getString(R.string.notification_desc_affirmations), hour =  "18",
                minute = "0"
            )
        )
        return notifications
    }
}
