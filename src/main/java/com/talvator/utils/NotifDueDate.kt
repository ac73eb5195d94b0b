/*
 * Starts from a Calendar at now, overwrites the weekday, hour, minute and seconds, then rolls
 * forward at most once. Once is enough because the set time is always less than one period behind
 * now.
 */
package com.talvator.utils

import com.talvator.ui.dashboard.notifications.NotificationModel
import java.util.Calendar

/**
 * The next time, in epoch ms and after now, that the reminder falls due: its weekday (when weekly)
 * and hour and minute, the hour read on a 12-hour clock when ampm is set ("12 AM" is midnight).
 * A time already past moves on one week when weekly, else one day.
 */
fun calculateNotifDueDate(model: NotificationModel): Long {
    val now = Calendar.getInstance()
    val due = Calendar.getInstance()
    val weekly = model.dayOfWeek != null && !model.isDailyChecked
    if (weekly) due.set(Calendar.DAY_OF_WEEK, model.dayOfWeek!!.toInt())
    if (model.ampm != null) {
        due.set(Calendar.AM_PM, if (model.ampm == "PM") Calendar.PM else Calendar.AM)
        // The % 12 turns 12 into 0, so 12 AM gives 00:00 and 12 PM gives noon; any ampm other than
        // PM counts as AM.
        due.set(Calendar.HOUR, model.hour.toInt() % 12)
    } else {
        due.set(Calendar.HOUR_OF_DAY, model.hour.toInt())
    }
    due.set(Calendar.MINUTE, model.minute.toInt())
    due.set(Calendar.SECOND, 0)
    due.set(Calendar.MILLISECOND, 0)
    if (!due.after(now)) due.add(if (weekly) Calendar.WEEK_OF_YEAR else Calendar.DAY_OF_YEAR, 1)
    return due.timeInMillis
}
