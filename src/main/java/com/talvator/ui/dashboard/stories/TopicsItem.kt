/*
 * A topic from the server, parcelled by hand: writeToParcel and the Parcel constructor must list
 * the same values in the same order, since a Parcel is read back strictly by position.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopicsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("isPopular") val isPopular: Int? = null,
) : Parcelable {
    // Nullable ints are prefixed with a presence flag (0 = null), as in writeToParcel.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 7 is written as 1 then 7, while a null id writes only 0, after which the
        // constructor reads no second int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(icon)
        if (isPopular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPopular)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<TopicsItem> {
        override fun createFromParcel(parcel: Parcel): TopicsItem {
            return TopicsItem(parcel)
        }

        override fun newArray(size: Int): Array<TopicsItem?> {
            return arrayOfNulls(size)
        }
    }
}
