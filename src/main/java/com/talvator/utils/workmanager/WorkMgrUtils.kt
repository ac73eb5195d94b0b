/*
 * Turns a NotificationModel's weekday, hour, minute and optional AM/PM into a millisecond delay
 * from now, then uses that delay in one of two ways. setOffWorker serializes the model to JSON and
 * enqueues a one-time WorkManager request with that delay. The request is keyed by the model's
 * title, so stopWorker can cancel it and a later call replaces it. setOffWorkerForAlarm runs the
 * same delay calculation but hands the delay to sendNotification, which posts a notification at
 * once and then sets an AlarmManager alarm that fires the notification's PendingIntent after the
 * delay. The functions keep no shared state, and every call reads the clock afresh.
 */
package com.talvator.utils.workmanager

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talvator.R
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationModel

import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR
import java.util.Calendar.HOUR_OF_DAY
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Holds only companion-object functions, so callers use them without creating an instance.
 */
class WorkMgrUtils {

    companion object {
        /**
         * Schedules the model as delayed background work. The delay is chosen so the work runs at
         * the next occurrence of the model's time: on that weekday within the coming week, or, for
         * daily or weekday-less models, within the next 24 hours.
         */
        fun setOffWorker(notificationModel: NotificationModel, context: Context) {
            //Set Current Date
            val calendar = Calendar.getInstance()
            // Starts as a copy of now. The sets below overwrite only the weekday, hour, AM/PM,
            // minute and second, so every other field keeps its current value.
            val dueCalendar = Calendar.getInstance()
            Timber.d(
                "DAY %s HOUR %s and MIN %s and AMPM %s",
                notificationModel.dayOfWeek,
                notificationModel.hour,
                notificationModel.minute,
                notificationModel.ampm
            )
            // Set Day of Week
            if (notificationModel.dayOfWeek != null && !notificationModel.isDailyChecked) {
                // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7. Setting DAY_OF_WEEK
                // stays within the current week, so the result may already lie in the past, and
                // the before() check below rolls it forward. toInt() throws NumberFormatException
                // if dayOfWeek is not numeric.
                dueCalendar.set(DAY_OF_WEEK, notificationModel.dayOfWeek!!.toInt())
            }
            //Set AM PM
            if (notificationModel.ampm != null) {
                if (notificationModel.ampm == "AM") {
                    dueCalendar.set(Calendar.AM_PM, Calendar.AM)
                } else if (notificationModel.ampm == "PM") {
                    dueCalendar.set(Calendar.AM_PM, Calendar.PM)
                }
                // HOUR is the 12-hour field, so hour "12" becomes 0, which is noon with PM and
                // midnight with AM. An ampm value other than "AM" or "PM" leaves AM_PM as it
                // currently is.
                dueCalendar.set(HOUR, notificationModel.hour.toInt() % 12)
            } else {
                // Without ampm, the hour is read on the 24-hour clock, 0 to 23.
                dueCalendar.set(HOUR_OF_DAY, notificationModel.hour.toInt())
            }

            dueCalendar.set(Calendar.MINUTE, notificationModel.minute.toInt())
            // Seconds are zeroed so the due time falls on the minute.
            dueCalendar.set(Calendar.SECOND, 0)

            Timber.e("Day of week %s", notificationModel.dayOfWeek)

            // Worked example: at 10:00, a daily model for 9:30 AM gives 9:30 today, which is
            // before now. So 24 hours are added and timeDiff is 23.5 hours, or 84,600,000 ms. A
            // due time that is still ahead is used unchanged.
            val timeDiff = if (dueCalendar.before(calendar)) {
                if (notificationModel.dayOfWeek != null && !notificationModel.isDailyChecked) {
                    // Adding one week is enough because DAY_OF_WEEK kept the date inside the
                    // current week. For example, on a Thursday, a Monday setting points three days
                    // back and becomes the following Monday.
                    dueCalendar.add(Calendar.WEEK_OF_MONTH, 1)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                } else if (notificationModel.ampm != null) {
                    // Both 24-hour branches move the time exactly one day ahead; they differ only
                    // in which hour field they add to.
                    dueCalendar.add(HOUR, 24)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                } else {
                    dueCalendar.add(HOUR_OF_DAY, 24)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                }
            } else {
                Timber.e("Due date after")
                dueCalendar.timeInMillis - calendar.timeInMillis
            }

            Timber.e("After addition DueDate %s", dueCalendar.timeInMillis)
            Timber.e("CurrentDate %s", calendar.timeInMillis)
            Timber.e("Timediff %s", timeDiff)
            Timber.d(
                "notification for %s is kicked off at timeDiff %s",
                notificationModel.title,
                timeDiff
            )
            val gson = Gson()
            // The whole model travels as one JSON string, because WorkManager Data holds only
            // primitives, strings and arrays of them.
            val jsonAsString: String = gson.toJson(notificationModel)
            val data = Data.Builder()

            // Give the data you need to use to show notification such as Title, Text, image etc.
            // Converting model class to string and sending forward
            data.putString("notif-model", jsonAsString)

            // setInitialDelay makes this one-time request wait timeDiff milliseconds before
            // NotifWorker runs.
            val notificationWork = OneTimeWorkRequest.Builder(NotifWorker::class.java)
                .setInputData(data.build())
                .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                .build()

            // Replace any pending work scheduled under the same title
            WorkManager.getInstance(context).beginUniqueWork(
                notificationModel.title,
                ExistingWorkPolicy.REPLACE, notificationWork
            ).enqueue()
        }

        /**
         * Cancels work that setOffWorker enqueued under this title, so the title must match
         * exactly the one used when scheduling.
         */
        fun stopWorker(context: Context, notificationModel: NotificationModel) {
            Timber.d("Stopping worker %s", notificationModel.title)
            WorkManager.getInstance(context).cancelUniqueWork(notificationModel.title)
        }

        /**
         * Computes the same delay as setOffWorker, but delivers through a notification and
         * AlarmManager instead of WorkManager. The declared exceptions come from the blocking
         * bitmap load in sendNotification.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun setOffWorkerForAlarm(notificationModel: NotificationModel, context: Context) {
            //Set Current Date
            val calendar = Calendar.getInstance()
            val dueCalendar = Calendar.getInstance()
            Timber.d(
                "DAY %s HOUR %s and MIN %s and AMPM %s",
                notificationModel.dayOfWeek,
                notificationModel.hour,
                notificationModel.minute,
                notificationModel.ampm
            )
            // Set Day of Week
            if (notificationModel.dayOfWeek != null && !notificationModel.isDailyChecked) {
                dueCalendar.set(DAY_OF_WEEK, notificationModel.dayOfWeek!!.toInt())
            }
            //Set AM PM
            if (notificationModel.ampm != null) {
                if (notificationModel.ampm == "AM") {
                    dueCalendar.set(Calendar.AM_PM, Calendar.AM)
                } else if (notificationModel.ampm == "PM") {
                    dueCalendar.set(Calendar.AM_PM, Calendar.PM)
                }
                dueCalendar.set(HOUR, notificationModel.hour.toInt() % 12)
            } else {
                dueCalendar.set(HOUR_OF_DAY, notificationModel.hour.toInt())
            }

            dueCalendar.set(Calendar.MINUTE, notificationModel.minute.toInt())
            dueCalendar.set(Calendar.SECOND, 0)

            Timber.e("Day of week %s", notificationModel.dayOfWeek)

            val timeDiff = if (dueCalendar.before(calendar)) {
                if (notificationModel.dayOfWeek != null && !notificationModel.isDailyChecked) {
                    dueCalendar.add(Calendar.WEEK_OF_MONTH, 1)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                } else if (notificationModel.ampm != null) {
                    dueCalendar.add(HOUR, 24)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                } else {
                    dueCalendar.add(HOUR_OF_DAY, 24)
                    Timber.e("Due date before")
                    dueCalendar.time.time - calendar.time.time
                }
            } else {
                Timber.e("Due date after")
                dueCalendar.timeInMillis - calendar.timeInMillis
            }

            Timber.e("After addition DueDate %s", dueCalendar.timeInMillis)
            Timber.e("CurrentDate %s", calendar.timeInMillis)
            Timber.e("Timediff %s", timeDiff)
            Timber.d(
                "notification for %s is kicked off at timeDiff %s",
                notificationModel.title,
                timeDiff
            )
            val gson = Gson()
            val jsonAsString: String = gson.toJson(notificationModel)
            val data = Data.Builder()

            // Give the data you need to use to show notification such as Title, Text, image etc.
            // Converting model class to string and sending forward
            data.putString("notif-model", jsonAsString)
            data.build()

            // timeDiff is a relative delay in milliseconds; sendNotification turns it into an
            // absolute elapsed-realtime alarm time.
            sendNotification(context, notificationModel, timeDiff)
        }

        /**
         * Posts the notification immediately, then reuses its PendingIntent for a wake-up alarm
         * after timeDelay. It blocks while Glide loads the large icon, which is why it declares
         * InterruptedException and ExecutionException.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        private fun sendNotification(
            applicationContext: Context,
            notificationModel: NotificationModel,
            timeDelay: Long
        ) {

            Timber.d(
                "showing notification with title and notificationID %s %s",
                notificationModel.title,
                notificationModel.id
            )
            // NEW_TASK is required when starting an activity from a non-activity context.
            // CLEAR_TASK clears the existing task first, so the dashboard opens as its root.
            val resultIntent = Intent(applicationContext, DashboardActivity::class.java)
            resultIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            resultIntent.putExtra(
                "SAappName_notification_id",
                notificationModel.id
            )

            val mNotifyManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // submit().get() waits on the calling thread until the bitmap is decoded; a failed
            // load surfaces as ExecutionException.
            val icon: Bitmap =
                Glide.with(applicationContext).asBitmap().load(R.drawable.ic_logo_s).submit().get()

            val title = applicationContext.getString(R.string.notification_title)
            val text = notificationModel.title
            // The request code is the model id, so distinct ids give distinct PendingIntents,
            // while a repeated id returns the existing one with its original extras.
            // FLAG_IMMUTABLE is branched in because Android S and later require a mutability flag.
            val resultPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getActivity(
                    applicationContext,
                    notificationModel.id,
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            else
                PendingIntent.getActivity(
                    applicationContext,
                    notificationModel.id,
                    resultIntent,
                    0
                )

            // The channel id passed here is the title, but on Android O and later setChannelId
            // below replaces it with the fixed channel.
            val mBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext, notificationModel.title)
                    .setLargeIcon(icon)
                    .setSmallIcon(R.drawable.ic_logo_the_secret)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(notificationModel.desc))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)

            // On Android O and later the channel's importance governs how the notification
            // appears; the priority set here matters on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setPriority(NotificationManager.IMPORTANCE_MAX)
            } else {
                mBuilder.setPriority(Notification.PRIORITY_HIGH)
            }

            // The channel must exist before notify is called, which is why it is created here,
            // ahead of posting. Re-creating an existing channel does not change its importance,
            // sound or vibration, so these settings take effect only when the channel is first
            // created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "SAappName_channel_01"
                mBuilder.setChannelId(channelId)

                val channelName = "SAappName"
                var defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                val mChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.enableLights(true)
                mChannel.lightColor = Color.RED
                mChannel.enableVibration(true)
                // Durations in milliseconds that alternate between off and on, starting with a
                // wait before the first vibration.
                mChannel.vibrationPattern = longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
                mChannel.setSound(defaultSoundUri, audioAttributes)
                mNotifyManager.createNotificationChannel(mChannel)
            }

            // Posting with the model id replaces any notification already showing under that id.
            mNotifyManager.notify(notificationModel.id, mBuilder.build())


            // From API 19, set() is inexact, so the alarm may fire later than timeDelay. When it
            // fires, it sends resultPendingIntent, which opens DashboardActivity.
            val alarmManager =
                applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // The alarm time is absolute on the elapsed-realtime clock, so offset it from now
            alarmManager!!.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + timeDelay,
                resultPendingIntent
            )
        }

    }
}
