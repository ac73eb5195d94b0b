/*
 * Describes one story, with its author, topic names, share link, ids and two local display fields,
 * liked and expanded, and copies it through a Parcel. writeToParcel and Creator.createFromParcel
 * must agree field for field. The nullable ids and the author carry a 0/1 presence int ahead of
 * the value. Strings and the string list are written directly, since Parcel encodes null for them
 * itself. The Creator passes values by position, so the read order must also match the
 * constructor's parameter order.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvator.utils.contracts.AppContracts

data class DataItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("author")
	val author: Author? = null,

	@field:SerializedName("topics")
	val topics: List<String?>? = null,

	@field:SerializedName("shareURL")
	val shareURL: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	var mainId: Int? = null,

	@field:SerializedName("abstract")
	val jsonMemberAbstract: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("body")
	val body: String? = null,

	var liked:Int = AppContracts.LikeStates.default,

	var expanded:Boolean =false
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of these writes is the wire format, and createFromParcel reads in exactly this
	 * sequence.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(date)
		dest.writeString(image)
		if (author==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			author.writeToParcel(dest, flags)
		}
		 // writeStringList accepts null, and createStringArrayList below gives it back as null.
		 dest.writeStringList(topics)
		dest.writeString(shareURL)
		if (id==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(id)
		}
		if (mainId==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			// mainId is a var, so the smart cast used for id is not available, and !! is needed
			// after the null check.
			dest.writeInt(mainId!!)
		}
		dest.writeString(jsonMemberAbstract)
		dest.writeString(title)
		dest.writeString(body)
		dest.writeInt(liked)
		// The Boolean is stored as an int, 1 for true and 0 for false, and is decoded below as any
		// nonzero value.
		dest.writeInt(if (expanded)1 else 0)


	}

	class Creator : Parcelable.Creator<DataItem> {
		override fun createFromParcel(parcel: Parcel): DataItem {
			// Arguments match constructor parameters by position: date, image, author, topics,
			// shareURL, id, mainId, jsonMemberAbstract, title, body, liked, expanded.
			return DataItem(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt()==0){
					null
				}else{
					(Author.CREATOR.createFromParcel(parcel))
				},
				parcel.createStringArrayList(),
				parcel.readString(),
				if (parcel.readInt()==0){
					null
				}else{
					parcel.readInt()
				},
				if (parcel.readInt()==0){
					null
				}else{
					parcel.readInt()
				},
				parcel.readString() ,
				parcel.readString(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readInt()!=0
			)
		}

		override fun newArray(size: Int): Array<DataItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataItem> = Creator()
	}
}
