/*
 * Carries the result of a like or unlike request, with Gson filling each field from its JSON key,
 * and lets that result travel between Android components as a Parcelable. The parcel constructor
 * reads values in exactly the order writeToParcel writes them, so the two must change together.
 * CREATOR hands Android that constructor when it rebuilds the object.
 */
package com.talvator.ui.dashboard.inspiration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talvator.ui.dashboard.stories.Data

data class LikeUnlikeModel(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("generated_at")
    val generatedAt: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("currentPage")
    val currentPage: Int? = null
) : Parcelable
{
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // The write order is data, success, generatedAt, message, currentPage. The parcel constructor
    // reads in this same sequence, so reordering either side shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data writes its fields inline, not as a nested Parcelable, which matches the
            // Data.CREATOR.createFromParcel call on the read side.
            data.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false is written as 1 then 0, which keeps it distinct from null, written
            // as a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        // writeString records null on its own, so the strings need no presence flag.
        parcel.writeString(generatedAt)
        parcel.writeString(message)
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikeUnlikeModel> {
        override fun createFromParcel(parcel: Parcel): LikeUnlikeModel {
            return LikeUnlikeModel(parcel)
        }

        override fun newArray(size: Int): Array<LikeUnlikeModel?> {
            return arrayOfNulls(size)
        }
    }
}
