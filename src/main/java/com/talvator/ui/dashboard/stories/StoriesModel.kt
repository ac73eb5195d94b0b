/*
 * Holds one page of a stories response, whose fields Gson fills from the JSON keys, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: next, data, success,
 * generatedAt, message, currentPage.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoriesModel(

    @field:SerializedName("next")
    val next: String? = null,

    @field:SerializedName("data")
    val data: List<DataItem?>? = ArrayList(),

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("generated_at")
    val generatedAt: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("currentPage")
    val currentPage: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoriesModel> {
        override fun createFromParcel(parcel: Parcel): StoriesModel {
            return StoriesModel(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Each list element carries its own 1/0 flag, so null entries come back as
                    // null: a two-item list whose second item is null is written as 1, 2, 1, the
                    // first item's data, then 0.
                    List(parcel.readInt()) { parcel.readInt().takeIf { it != 0 }?.let { DataItem.CREATOR.createFromParcel(parcel) } }
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<StoriesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is written as a flag 1 followed by its value, or as a single
     * 0 for null; for example, currentPage 3 becomes 1, 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(next)
        // A null list is written as 0 and is read back as null, not as the empty default list.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
        success?.let {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, so success=false is written as 1, 0 and reads back
            // as false, unlike null's single 0.
            parcel.writeInt(if (it) 1 else 0)

        } ?: parcel.writeInt(0)
        parcel.writeString(generatedAt)
        parcel.writeString(message)
        currentPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }
}
