/*
 * Holds a button's color and text as raw nullable strings from JSON, and is parcelable for passing
 * between Android components.
 */
package com.talvator.ui.dashboard.inspiration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Parcelable
