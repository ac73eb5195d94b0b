/*
 * Models an all-optional response with a success flag, message, string list, generation time and
 * page number, read by Gson. writeToParcel and the Parcel constructor must match field for field,
 * including the extra flag ints written for the Boolean and Int, which a plain writeInt cannot
 * mark as null.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AweberResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<String>? = null,
    @SerializedName("generated_at") val generated_at: String? = null,
    @SerializedName("currentPage") val currentPage: Int? = null,
) : Parcelable {
    // Nullable values are prefixed with a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: success = false writes 1 then 0, and reading gives flag 1, then 0 != 0
            // yields false; null writes only 0, and no second int is read.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeStringList(data)
        parcel.writeString(generated_at)
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: currentPage 3 writes 1 then 3; null writes only 0.
            parcel.writeInt(currentPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AweberResponseModel> {
        override fun createFromParcel(parcel: Parcel): AweberResponseModel {
            return AweberResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<AweberResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
