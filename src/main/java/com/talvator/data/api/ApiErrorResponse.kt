package com.talvator.data.api

/**
 * Response for failed calls, holding the error message.
 */
data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
