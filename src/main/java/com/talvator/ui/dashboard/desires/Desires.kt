/*
 * Holds one desire (id, checked flag, text) as a Parcelable so it can pass between Android
 * components; writeToParcel and CREATOR must use the same field order.
 */
package com.talvator.ui.dashboard.desires

import android.os.Parcel
import android.os.Parcelable

data class Desires(val id: Long, var isChecked: Boolean, var desc: String) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Desires> = object: Parcelable.Creator<Desires> {
            override fun createFromParcel(source: Parcel): Desires {
                // Reads fields in the order writeToParcel wrote them: a long id, an int where any
                // nonzero value means checked, then the text, which throws if null.
                return Desires(
                    source.readLong(), source.readInt() != 0,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Desires?> {
                return arrayOfNulls(size)
            }

        }
    }
}
