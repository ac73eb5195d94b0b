/*
 * Holds one gratitude entry (id, date text, description and an optional photo URI string) and
 * makes it Parcelable, so it can travel in an Intent or Bundle. Fields are written and read back
 * in one fixed order.
 */
package com.talvator.ui.dashboard.gratitude

import android.os.Parcel
import android.os.Parcelable

data class Gratitude(val id: Long, val date: String, var desc: String, var photoUrl: String? = null) :
    Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. date and desc must be non-null,
     * but photoUrl may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(date)
        parcel.writeString(desc)
        parcel.writeString(photoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gratitude> {
        override fun createFromParcel(parcel: Parcel): Gratitude {
            return Gratitude(parcel)
        }

        override fun newArray(size: Int): Array<Gratitude?> {
            return arrayOfNulls(size)
        }
    }
}
