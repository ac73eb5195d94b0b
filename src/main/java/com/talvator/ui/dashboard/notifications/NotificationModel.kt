/*
 * Holds one reminder's settings and parcels them for passing between screens: an on/off switch, a
 * daily flag, title, description, an optional weekday, hour, minute and an optional am/pm text.
 * The parcel constructor reads values in writeToParcel's order. It unwraps title, desc, hour and
 * minute with !!, which matches their non-null types.
 */
package com.talvator.ui.dashboard.notifications

import android.os.Parcel
import android.os.Parcelable

import com.talvator.utils.extentions.addZero

class NotificationModel(
    val id: Int,
    val img: Int,
    var isNotificationOn: Boolean = true,
    var isDailyChecked: Boolean = true,
    var title: String,
    var desc: String,
    var dayOfWeek: String? = null,
    var hour: String,
    var minute: String,
    var ampm: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    // Minute is stored zero-padded
    init {
        // This runs after either constructor, including the parcel path, so a minute written by
        // writeToParcel passes through addZero again when it is read back.
        this.minute = minute.addZero()
    }

    /**
     * Booleans are written as 1 or 0 ints. The nullable dayOfWeek and ampm rely on writeString's
     * own null handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(img)
        parcel.writeInt(if (isNotificationOn) 1 else 0)
        parcel.writeInt(if (isDailyChecked) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(dayOfWeek)
        parcel.writeString(hour)
        parcel.writeString(minute)
        parcel.writeString(ampm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
