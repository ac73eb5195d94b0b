/*
 * Handles broadcasts from alarms set in AlrmMgrUtils, and re-registers saved reminders when the
 * device finishes booting. onReceive reads the stored reminder list through a Koin-injected
 * PrefsManager. On BOOT_COMPLETED it re-arms every enabled reminder; it then re-arms and posts the
 * reminder carried in the intent. postNotification builds a notification whose tap opens
 * DashboardActivity, makes sure a high-importance channel exists on Android 8 and later, and posts
 * the notification under the reminder's id.
 */
package com.talvator.utils.alarmmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talvator.R
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class NotificationPublisher : BroadcastReceiver(), KoinComponent {

    companion object {
        var NOTIFICATION_ID = "notification-id"
        var NOTIFICATION = "notification"
    }

    override fun onReceive(applicationContext: Context?, intent: Intent?) {
        // This is a lazy delegate, so PrefsManager is resolved on its first read just below, once
        // for each broadcast.
        val prefsManager: PrefsManager by inject()
        // This is null for the boot broadcast, which carries no bundle, and for any intent missing
        // either key.
        val notificationModel = intent?.getBundleExtra("bundle")?.getParcelable<NotificationModel>("model")

        Timber.d("size of notifications %s", prefsManager.getNotifications()?.size)

        // AlarmManager drops alarms on reboot, so every saved reminder with isNotificationOn true
        // is scheduled again; null entries and a null context are skipped.
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            prefsManager.getNotifications()?.forEach {
                if (it?.isNotificationOn == true && applicationContext != null) {
                    Timber.d("setting of AlarmManager for %s", it.title)
                    AlrmMgrUtils.setOffWorkerForAlarm(notificationModel = it, context = applicationContext)
                }
            }
        }
        Timber.d("ON RECEIVE notificationID %s and notificationTitle %s", notificationModel?.id, notificationModel?.title)

        // setAlarmClock alarms fire only once, so each firing schedules the same reminder again
        // with whatever due time calculateNotifDueDate now returns.
        if (notificationModel != null && applicationContext != null) {
            AlrmMgrUtils.setOffWorkerForAlarm(notificationModel, applicationContext)
        }
        // This also runs for boot broadcasts; with a null model, the guarded notify call at the
        // end posts nothing.
        postNotification(applicationContext, notificationModel)
    }

    /**
     * Posts the reminder's notification, whose tap opens the dashboard on the reminder's tab;
     * NotifWorker posts through it too.
     */
    fun postNotification(applicationContext: Context?, notificationModel: NotificationModel?) {
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK makes
        // the dashboard open as a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("SAappName_notification_id", notificationModel?.id)
        val mNotificationManager = applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val icon = BitmapFactory.decodeResource(applicationContext?.resources, R.drawable.ic_logo_s)
        val contentText = notificationModel?.desc
        // Using the reminder id as the request code gives each reminder its own tap PendingIntent
        // carrying its own id extra; without a model the notification has no content intent.
        val pendingIntent: PendingIntent? = if (notificationModel != null) {
            val requestID = notificationModel.id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(applicationContext, requestID, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(applicationContext, requestID, intent, 0)
            }
        } else {
            null
        }
        // The channel id passed here is the title text; on Android 8 and later, setChannelId below
        // replaces it with the shared channel id.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(applicationContext, notificationModel?.title.toString())
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.ic_logo_the_secret)
                .setContentTitle(notificationModel?.title)
                .setContentText(contentText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationModel?.desc))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("SAappName_channel_01")
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            // Creating a channel whose id already exists leaves its importance, sound and
            // vibration unchanged, so edits to these settings only take effect where the channel
            // does not exist yet.
            val notificationChannel = NotificationChannel("SAappName_channel_01", "SAappName", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The first value is the wait before vibrating, and the values after it alternate on
            // and off durations in milliseconds.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            notificationChannel.setSound(soundUri, attributes)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        if (notificationModel != null) {
            // The notification id is the reminder id, so a later firing of the same reminder
            // replaces its earlier notification instead of stacking beside it.
            mNotificationManager.notify(notificationModel.id, notificationBuilder.build())
        }
    }
}
