/*
 * Runs under WorkManager on a background thread. It turns the JSON input back into a
 * NotificationModel with Gson and hands it to NotificationPublisher to post.
 */
package com.talvator.utils.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.utils.alarmmanager.NotificationPublisher

/**
 * Posts the reminder that WorkMgrUtils.setOffWorker hands over as JSON under "notif-model", as the
 * same notification NotificationPublisher posts; its tap opens the dashboard on the reminder's tab.
 */
class NotifWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Missing input ends the work as failure, which WorkManager does not retry.
        val json = inputData.getString("notif-model") ?: return Result.failure()
        // Gson fills fields by name. Malformed JSON throws here, and the run then fails.
        val model = Gson().fromJson(json, NotificationModel::class.java)
        NotificationPublisher().postNotification(applicationContext, model)
        return Result.success()
    }
}
