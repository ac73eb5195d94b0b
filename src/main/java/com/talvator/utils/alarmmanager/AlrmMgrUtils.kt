/*
 * Registers one-shot alarm-clock alarms that later deliver a reminder model to
 * NotificationPublisher, and removes them again. setOffWorkerForAlarm gets the trigger time from
 * calculateNotifDueDate and hands it to sendNotification. sendNotification packs the model into a
 * nested Bundle, wraps it in a broadcast PendingIntent keyed by the model id, and passes it to
 * setAlarmClock. cancelAlarm builds a PendingIntent with the same target class, request code and
 * flags, so AlarmManager can match and drop the alarm that sendNotification scheduled.
 */
package com.talvator.utils.alarmmanager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.utils.calculateNotifDueDate
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import timber.log.Timber

// Schedules and cancels notification alarms via AlarmManager
class AlrmMgrUtils {
    companion object {
        /**
         * Callers use this, and so does NotificationPublisher, both on boot and after each firing;
         * the due time depends only on the model as calculateNotifDueDate reads it.
         */
        fun setOffWorkerForAlarm(notificationModel: NotificationModel, context: Context) {
            sendNotification(context, notificationModel, calculateNotifDueDate(notificationModel))
        }

        fun sendNotification(applicationContext: Context, notificationModel: NotificationModel, triggerAtMillis: Long) {
            Timber.d(
                "showing notification with title %s and notificationID %s and initialTimeDelay %s",
                notificationModel.title,
                notificationModel.id,
                triggerAtMillis
            )

            val notifyIntent = Intent(applicationContext, NotificationPublisher::class.java)
            val bundle = Bundle()
            // NotificationPublisher reads the model back with these same two keys ("bundle", then
            // "model"), so renaming either one on one side only makes the receiver see a null
            // model.
            bundle.putParcelable("model", notificationModel)
            notifyIntent.putExtra("bundle", bundle)
            // The request code is the model id, so each reminder owns a separate PendingIntent;
            // two models sharing an id share one alarm, and FLAG_UPDATE_CURRENT swaps in the newer
            // extras.
            val notifyPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                notificationModel.id,
                notifyIntent,
                getPendingIntentFlag()
            )

            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // On Android 12 and later, if exact alarms are not allowed, the method returns before
            // anything is scheduled and the reminder is quietly not set; a null AlarmManager skips
            // this check and the final call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null) {
                    if (!alarmManager.canScheduleExactAlarms()) {
                        return
                    }
                }
            }
            val calendar = Calendar.getInstance()

            if (notificationModel.dayOfWeek != null && !notificationModel.isDailyChecked) {
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[DAY_OF_WEEK] = notificationModel.dayOfWeek!!.toInt()
                calendar[HOUR_OF_DAY] = notificationModel.hour.toInt()
                calendar[MINUTE] = 0
                calendar[SECOND] = 0
                Timber.d("timeInMillis %s", calendar.timeInMillis)
            } else {
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[HOUR_OF_DAY] = notificationModel.hour.toInt()
                calendar[MINUTE] = 0
                calendar[SECOND] = 0
                Timber.d("timeInMillis %s", calendar.timeInMillis)
            }

            // Fires even in Doze; triggerAtMillis is wall-clock epoch millis.
            alarmManager?.setAlarmClock(
                AlarmManager.AlarmClockInfo(
                    triggerAtMillis,
                    notifyPendingIntent
                ),
                notifyPendingIntent
            )
        }

        /**
         * The intent carries no extras, yet it still matches the scheduled one, because
         * PendingIntent matching ignores extras and compares the component plus the request code,
         * here the model id.
         */
        fun cancelAlarm(applicationContext: Context, notificationModel: NotificationModel) {
            val notifyIntent = Intent(applicationContext, NotificationPublisher::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                notificationModel.id,
                notifyIntent,
                getPendingIntentFlag()
            )

            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // If no alarm exists for this id, the cancel does nothing.
            alarmManager?.cancel(pendingIntent)
        }

        /**
         * Android 12 requires a mutability flag; FLAG_UPDATE_CURRENT lets a rescheduled alarm carry
         * the newest model.
         */
        private fun getPendingIntentFlag(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
