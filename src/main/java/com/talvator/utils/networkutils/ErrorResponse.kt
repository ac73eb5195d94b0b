/*
 * Carries a failure message, an optional error body and a numeric error code.
 */
package com.talvator.utils.networkutils

data class ErrorResponse(
    val message: String,
    val errorResponseBody: String? = "",
    val errorCode: Int = -1
)
