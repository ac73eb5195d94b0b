/*
 * Describes an action by its type, an optional url and a storyID. Every field is nullable, so a
 * missing JSON key leaves that field null.
 */
package com.talvator.ui.dashboard.inspiration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("storyID")
    val storyID: Int? = null
) : Parcelable
