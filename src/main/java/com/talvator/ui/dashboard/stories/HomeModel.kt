/*
 * Wraps the response envelope, meaning the Data payload, a success flag, generation time, message
 * and current page, and moves it through a Parcel. Nullable non-string fields are prefixed with a
 * 0/1 presence int. Data is nested by calling its own writeToParcel and CREATOR, so the read
 * sequence in Creator must stay identical to the write sequence.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeModel(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("generated_at")
	val generatedAt: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("currentPage")
	val currentPage: Int? = null
):Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			data.writeToParcel(parcel,flags)
		}
		if (success==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// A nullable Boolean takes two ints, presence and then 1 for true or 0 for false, so
			// success=false writes 1, 0 and null writes only 0.
			parcel.writeInt(if (success) 1 else 0)
		}
		parcel.writeString(generatedAt)
		parcel.writeString(message)
		if (currentPage==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(currentPage)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator :  Parcelable.Creator<HomeModel> {
		override fun createFromParcel(parcel: Parcel): HomeModel {
			return HomeModel(
				if (parcel.readInt()==0){
					null
				}else{
					(Data.CREATOR.createFromParcel(parcel))
				},
				if (parcel.readInt()==0){
					null
				}else{
					// Any nonzero stored value decodes as true.
					parcel.readInt()!=0
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt()==0){
					null
				}else{
					parcel.readInt()
				},
			)
		}

		override fun newArray(size: Int): Array<HomeModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HomeModel> = Creator()
	}
}
