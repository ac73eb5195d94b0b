/*
 * Gson-mapped, parcelable wrapper for a story-detail response whose data field holds the DataItem.
 * Every field is nullable with a null default, so a JSON key that is missing leaves null.
 */
package com.talvator.ui.dashboard.stories

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryDetailModel(

    @field:SerializedName("data")
    val data: DataItem? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("generated_at")
    val generatedAt: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("currentPage")
    val currentPage: Int? = null
) : Parcelable
