/*
 * Holds the topics, recent stories and story of the day from a JSON response, and moves them
 * through a Parcel. For each field, writeToParcel writes an int of 0 for null or 1 for present.
 * Lists also carry their size and a flag for each element, so null lists and null elements both
 * survive the round trip. Creator.createFromParcel must read the same sequence in the same order,
 * so a change to one side has to be mirrored in the other.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("topics")
	val topics: List<TopicsItem?>? = null,

	@field:SerializedName("recent")
	val recent: List<DataItem?>? = null,

	@field:SerializedName("storyOfTheDay")
	val storyOfTheDay: DataItem? = null
):Parcelable {
	/**
	 * Example: topics [a, null] writes 1, 2, 1, a's fields, 0, while a null recent writes only 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (topics==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(topics.size)
			topics.forEach {
				if (it==null){
					dest.writeInt(0)
				}else{
					dest.writeInt(1)
					it.writeToParcel(dest,flags)
				}
			}
		}
		if (recent==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(recent.size)
			recent.forEach {
				if (it==null){
					dest.writeInt(0)
				}else{
					dest.writeInt(1)
					it.writeToParcel(dest,flags)
				}
			}
		}
		if (storyOfTheDay==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			storyOfTheDay.writeToParcel(dest,flags)
		}

	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// Each readInt takes the flag written by writeToParcel, and a 0 means nothing else
			// follows for that field.
			val topics:List<TopicsItem?>? = if (parcel.readInt()==0){
				null
			}else{
				val size = parcel.readInt()
				val list = ArrayList<TopicsItem?>(size)
				for(i in 0 until size){
					list.add((if (parcel.readInt()==0)  null
					else TopicsItem.CREATOR.createFromParcel(parcel)))
				}
				list
			}
			val recent :List<DataItem?>? = if (parcel.readInt()==0){
				null
			}else{
				val size = parcel.readInt()
				val list = ArrayList<DataItem?>(size)
				// List(size) runs its block size times, and each run reads one element flag and,
				// when it is nonzero, one DataItem into list.
				List(size){
					list.add((if (parcel.readInt()==0)  null
					else DataItem.CREATOR.createFromParcel(parcel)))
				}
				list
			}
			val storyOfTheDay = if (parcel.readInt()==0){
				null
			}else{
				(DataItem.CREATOR.createFromParcel(parcel))
			}
			return Data(topics, recent,storyOfTheDay)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = Creator()
	}
}
