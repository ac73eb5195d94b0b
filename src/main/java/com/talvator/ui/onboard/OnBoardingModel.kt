/*
 * Holds one onboarding page's title, drawable resource id and description, and makes it Parcelable
 * by writing and reading the three fields by hand.
 */
package com.talvator.ui.onboard

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingModel(
    val title: String,
    val img: Int,
    val desc: String
) :
    Parcelable {
    /**
     * Fields must be read in the order writeToParcel writes them (title, img, desc), or values
     * land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(img)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name the Parcelable machinery looks up to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<OnBoardingModel> {
        override fun createFromParcel(parcel: Parcel): OnBoardingModel {
            return OnBoardingModel(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingModel?> {
            return arrayOfNulls(size)
        }
    }
}
