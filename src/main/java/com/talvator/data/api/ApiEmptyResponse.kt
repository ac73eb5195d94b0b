package com.talvator.data.api

/**
 * Response for successful calls that carry no body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
