package com.talvator.data.api

import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    companion object {

        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            // localizedMessage can be null, hence the fallback text.
            return ApiErrorResponse(error.localizedMessage ?: "unknown error")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // Empty response body when T is defined as Unit
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(
                        body = body,
                        linkHeader = response.headers()?.get("link")
                    )
                }
            } else {
                // Falls back to the HTTP status message when the error body is missing or blank.
                val errorMessage = response.errorBody()?.string().let {
                    if (it.isNullOrEmpty()) {
                        response.message()
                    } else {
                        it
                    }
                }
                ApiErrorResponse(errorMessage ?: "unknown error")
            }
        }
    }
}
