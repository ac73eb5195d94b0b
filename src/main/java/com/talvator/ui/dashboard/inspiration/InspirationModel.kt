/*
 * Gson maps one page of the inspirations API response onto this Parcelable holder, using the JSON
 * keys in the annotations. Every field defaults to null, so a key missing from the response stays
 * null.
 */
package com.talvator.ui.dashboard.inspiration

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InspirationModel(

	@field:SerializedName("next")
	val next: String? = null,

	@field:SerializedName("data")
	val data: List<DataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("generated_at")
	val generatedAt: String? = null,

	@field:SerializedName("message")
	val message: String? = null,
	@field:SerializedName("currentPage")
	val currentPage: Int? = null

) : Parcelable
