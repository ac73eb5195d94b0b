package com.talvator.utils.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.talvator.R
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationModel

/**
 * Posts the reminder that WorkMgrUtils.setOffWorker hands over as JSON under "notif-model", the
 * same notification NotificationPublisher posts; its tap opens the dashboard on the reminder's tab.
 */
class NotifWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val json = inputData.getString("notif-model") ?: return Result.failure()
        val model = Gson().fromJson(json, NotificationModel::class.java)
        val intent = Intent(applicationContext, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("SAappName_notification_id", model.id)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("SAappName_channel_01", "SAappName", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(applicationContext, "SAappName_channel_01")
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_logo_s))
            .setSmallIcon(R.drawable.ic_logo_the_secret)
            .setContentTitle(model.title)
            .setContentText(model.desc)
            .setStyle(NotificationCompat.BigTextStyle().bigText(model.desc))
            .setContentIntent(PendingIntent.getActivity(applicationContext, model.id, intent, flags))
            .setAutoCancel(true)
            .build()
        manager.notify(model.id, notification)
        return Result.success()
    }
}
