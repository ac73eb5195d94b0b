/*
 * Displays notification settings rows, each with an on/off toggle, a daily/weekly button group and
 * a time label, and sends every user change back to the view model after writing it into the model
 * object the adapter holds. Data enters through addItems, which replaces the list, or through
 * updateItem and updateItems, which merge into existing entries by title. Each of these ends with
 * a full notifyDataSetChanged. The context field is set in onCreateViewHolder and read in bind to
 * choose 12- or 24-hour display, so binding depends on a holder having been created first.
 */
package com.talvator.ui.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvator.R
import com.talvator.databinding.LayoutNotifSingleBinding
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.ui.dashboard.notifications.NotificationsViewModel
import com.talvator.utils.extentions.convert12To24
import com.talvator.utils.extentions.convert24To12

import timber.log.Timber

class NotificationAdapter(private val notificationsViewModel: NotificationsViewModel) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    var notifications: MutableList<NotificationModel?> = mutableListOf()
    /**
     * Assigned only in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Replaces rather than appends, so an empty list clears the display.
     */
    fun addItems(models: List<NotificationModel?>) {
        this.notifications.clear()
        this.notifications.addAll(models)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: LayoutNotifSingleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationModel) {


            binding.run {
                ivLogo.setImageResource(item.img)
                // A recycled row drops the listener of the item it showed before its state is set.
                tbNotifOnOff.setOnCheckedChangeListener(null)
                tbNotifOnOff.isChecked = item.isNotificationOn
                // Stores the new state on the shared model object, then calls saveNotification
                // before notifOnOff.
                tbNotifOnOff.setOnCheckedChangeListener { _, isChecked ->
                    item.isNotificationOn = isChecked
                    notificationsViewModel.saveNotification(item)
                    notificationsViewModel.notifOnOff(item)
                }

                // Removes the previous bind's listeners before check(), so restoring the stored
                // selection reports nothing to the view model.
                tbDailyWeekly.clearOnButtonCheckedListeners()
                if(item.isDailyChecked)
                    tbDailyWeekly.check(R.id.b_daily)
                else tbDailyWeekly.check(R.id.b_weekly)

                tvNotifSetTime.setOnClickListener{
                    notificationsViewModel.setTimeClick(item)

                }
                tvNotifTime.setOnClickListener {
                    notificationsViewModel.setTimeClick(item)

                }
                tvTitle.text = item.title


                // Hour and minute are joined unpadded, so hour 9 and minute 5 give "9:5".
                val time = "${item.hour}:${item.minute}"

                // On a 24-hour device the string goes through convert12To24; otherwise it goes
                // through convert24To12 plus the model's ampm suffix, and " PM" is appended when
                // ampm is null.
                val convertedTime = when {
                    DateFormat.is24HourFormat(this@NotificationAdapter.context) -> {
                        val convertedTime = time.convert12To24()
                        Timber.d("Converted time to 24 hrs %s", convertedTime)
                        convertedTime
                    }
                    else -> {
                        item.ampm?.let {
                            val convertedTime = time.convert24To12()+" "+it
                            Timber.d("Converted time to 12 hrs %s", convertedTime)
                            convertedTime
                        } ?: run{
                            val convertedTime = time.convert24To12()+" "+"PM"
                            Timber.d("Converted time to 12 hrs %s", convertedTime)
                            convertedTime
                        }

                    }
                }

                tvNotifTime.text = convertedTime

                // Added only after check() so the initial selection is not reported; the isChecked
                // guard reacts only to the button that became checked, and any id other than
                // b_weekly counts as daily.
                tbDailyWeekly.addOnButtonCheckedListener { _, checkedId, isChecked ->
                    if (isChecked) {
                        item.isDailyChecked = checkedId != R.id.b_weekly
                        notificationsViewModel.saveNotification(item)
                        notificationsViewModel.setCheckClick(item)
                    }
                }
            }
        }
    }

    /**
     * Updates every entry whose title matches, not just the first, and never appends; a null
     * incoming hour throws on the !!.
     */
    fun updateItem(notificationModel: NotificationModel) {
        for (model in this.notifications) {
            if (model?.title == notificationModel.title) {
                model?.hour = notificationModel.hour!!
                model?.minute = notificationModel.minute
                model?.isDailyChecked = notificationModel.isDailyChecked
                model?.isNotificationOn = notificationModel.isNotificationOn
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Matches on title and copies hour, minute, daily flag and on/off into the existing entry; a
     * null value in any of these fields throws. Incoming items with no entry of the same title
     * are appended once each.
     */
    fun updateItems(models: List<NotificationModel?>) {
        // Incoming items whose title matches no current entry, collected before the merge loop.
        val modList = models.filter { newModel -> this.notifications.none { it?.title == newModel?.title } }

        // Every current entry is compared with every incoming one, so when two incoming items
        // share a title, the later one's values win.
        for (model in this.notifications) {
            for (newModel in models) {
                if (newModel?.title == model?.title) {
                    model?.hour = newModel?.hour!!
                    model?.minute = newModel?.minute!!
                    model?.isDailyChecked = newModel?.isDailyChecked!!
                    model?.isNotificationOn = newModel?.isNotificationOn!!
                }
            }
        }
        // New items are added after the copy loop, so they are never matched against themselves.
        this.notifications.addAll(modList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutNotifSingleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry in the list throws here.
        holder.bind(notifications[position]!!)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

}
