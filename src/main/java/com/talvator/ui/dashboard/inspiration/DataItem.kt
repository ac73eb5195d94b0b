package com.talvator.ui.dashboard.inspiration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvator.utils.contracts.AppContracts
import kotlinx.parcelize.Parcelize

/**
 * One inspiration card. Every parameter has a default, so Gson builds it through the no-argument
 * constructor and keys the server does not send (liked, expanded, truncated) keep their defaults.
 */
@Parcelize
data class DataItem(
    @field:SerializedName("date")
    val date: String? = null,
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("imageRatio")
    val imageRatio: Double? = null,
    @field:SerializedName("action")
    val action: Action? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("abstract")
    val jsonMemberAbstract: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("button")
    val button: Button? = null,
    var liked: Int = AppContracts.LikeStates.default,
    var expanded: Boolean = false,
    var truncated: Boolean = false
) : Parcelable
