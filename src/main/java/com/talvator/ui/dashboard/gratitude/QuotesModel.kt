/*
 * Holds one quote's text and its author, mapped from the JSON keys body and author, and parcelable
 * for passing between Android components.
 */
package com.talvator.ui.dashboard.gratitude

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuotesModel(
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("author")
        val author: String? = null
) : Parcelable
