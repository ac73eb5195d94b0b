/*
 * Carries a name, email, tag list and source under Gson key names, with source defaulting to
 * "superapp" and tags to an empty list, and implements Parcelable by hand.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AweberModel(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("tags") val tags: List<String> = mutableListOf(),
    @SerializedName("source") val source: String = "superapp",
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; the non-null assertions mirror the non-null
     * properties, so a parcel with a null in any slot fails to rebuild.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeStringList(tags)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AweberModel> {
        override fun createFromParcel(parcel: Parcel): AweberModel {
            return AweberModel(parcel)
        }

        override fun newArray(size: Int): Array<AweberModel?> {
            return arrayOfNulls(size)
        }
    }
}
