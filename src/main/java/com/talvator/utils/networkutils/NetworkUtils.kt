/*
 * Turns an exception from a Retrofit call into an ErrorResponse, the three-field top-level class
 * of this package, and passes it to the onError callback. Connectivity, timeout and unknown
 * failures map to localized string resources. HTTP failures are parsed as JSON to pull out a
 * server message, and the body text and status code are kept for the caller.
 */
package com.talvator.utils.networkutils

import android.content.res.Resources
import com.talvator.R
import com.talvator.utils.contracts.AppContracts
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Funciton to hadle all exceptions thrown by Retrofit and to call onError Listeners
 *
 * @param resources get resources from
 * @param onError Listener to notify Ui on error
 */
fun Exception.handleException(resources: Resources, onError: ((ErrorResponse) -> Unit)) {

    printStackTrace()
    when (this) {
        is UnknownHostException -> {

            // Code 0 matches NetworkHelper.NO_INTERNET_CONNECTION, so callers can test for a
            // missing connection; the body is null here, not the empty default.
            onError(
                ErrorResponse(
                    resources.getString(R.string.no_internet_connection),
                    null,
                    errorCode = NetworkHelper.NO_INTERNET_CONNECTION
                )
            )
        }
        is SocketTimeoutException -> {
            // Only the message is set, so the body defaults to "" and the code to -1.
            onError(ErrorResponse(resources.getString(R.string.server_time_out)))
        }
        is NoSuchElementException -> {
            onError(ErrorResponse(resources.getString(R.string.something_went_wrong)))
        }
        is HttpException -> {
            try {
                // string() consumes the body stream, so the body is read only this once.
                val responseBody = this.response()?.errorBody()?.string()
                val jsonObject = JSONObject(responseBody)

                when (this.code()) {
                    // For 409 and 303, optString returns "" when there is no message key. For
                    // example, a 409 body {"message":"Email exists"} gives ErrorResponse("Email
                    // exists", that JSON re-serialized, 409).
                    409 -> {
                        onError(
                            ErrorResponse(
                                jsonObject.optString("message"),
                                jsonObject.toString(),
                                409
                            )
                        )
                    }

                    303 -> {
                        onError(
                            ErrorResponse(
                                jsonObject.optString("message"),
                                jsonObject.toString(),
                                303
                            )
                        )
                    }
                    else -> {
                        // For other statuses, a body without a message key falls back to the
                        // generic localized text, and the body is dropped.
                        if (jsonObject.has("message")) {
                            onError(
                                ErrorResponse(
                                    jsonObject.optString("message"),
                                    jsonObject.toString(),
                                    errorCode = this.code()
                                )
                            )
                        } else {
                            onError(
                                ErrorResponse(
                                    resources.getString(R.string.something_went_wrong),
                                    null,
                                    errorCode = this.code()
                                )
                            )
                        }
                    }
                }


            } catch (e: Exception) {
                // A NullPointerException in the block is reported with NO_CONTENT_FOUND. Any other
                // failure, such as a body that is not JSON, gets the generic message with code -1.
                if (e is NullPointerException) {
                    onError(
                        ErrorResponse(
                            resources.getString(R.string.something_went_wrong),
                            null,
                            errorCode = AppContracts.NetworkCodes.NO_CONTENT_FOUND
                        )
                    )
                } else {
                    onError(ErrorResponse(resources.getString(R.string.something_went_wrong)))
                }

            }
        }
        else -> {
            onError(ErrorResponse(resources.getString(R.string.something_went_wrong)))
        }
    }
}
