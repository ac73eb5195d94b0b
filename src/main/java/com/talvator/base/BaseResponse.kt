/*
 * Generic envelope for server replies, with the payload of type T read from the "data" key beside
 * optional pagination, message and title; syncInProgress stays false when absent.
 */
package com.talvator.base

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {
    @SerializedName("data")
    var results: T? = null

    @SerializedName("pagination")
    var pagination: Pagination? = null

    @SerializedName("message")
    var message : String? = null

    @SerializedName("title")
    var title : String? = null

    @SerializedName("syncInProgress")
    var syncInProgress : Boolean = false
}
