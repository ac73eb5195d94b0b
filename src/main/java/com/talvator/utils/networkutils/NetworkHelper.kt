/*
 * Answers connectivity questions through the system ConnectivityManager and supplies a coroutine
 * debounce helper, all as companion members that need no instance. getConnectionType maps the
 * active network to one of three integer codes, and NetworkUtils reuses the no-connection code as
 * an error code. The nested data classes model simple error and token replies.
 */
package com.talvator.utils.networkutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkHelper() {
    companion object {
        const val NO_INTERNET_CONNECTION = 0
        const val CONNECTED_TO_MOBILE_DATA = 1
        const val CONNECTED_TO_WIFI = 2

        fun <T> debounce(
            waitMs: Long = 1000L,
            coroutineScope: CoroutineScope,
            destinationFunction: (T) -> Unit
        ): (T) -> Unit {
            // The returned lambda captures this variable, so every call to one debounced function
            // shares the same pending job.
            var debounceJob: Job? = null
            return { param: T ->
                debounceJob?.cancel()
                debounceJob = coroutineScope.launch {
                    delay(waitMs)
                    destinationFunction(param)
                }
            }
        }

        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null active network gives false rather than throwing.
            return activeNetwork?.isConnected == true
        }

        fun getConnectionType(context: Context): Int {
            var result = NO_INTERNET_CONNECTION // Returns connection type. 0: none; 1: mobile data; 2: wifi
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (cm != null) {
                    val capabilities: NetworkCapabilities? =
                        cm.getNetworkCapabilities(cm.activeNetwork)
                    if (capabilities != null) {
                        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular
                        // transports is classed as Wi-Fi.
                        result = when {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CONNECTED_TO_WIFI
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CONNECTED_TO_MOBILE_DATA
                            else -> NO_INTERNET_CONNECTION
                        }
                    }
                }
            } else {
                if (cm != null) {
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    if (activeNetwork != null) {
                        // Older API levels read the legacy NetworkInfo type; a missing manager or
                        // active network leaves result at 0.
                        result = when (activeNetwork.type) {
                            ConnectivityManager.TYPE_WIFI -> CONNECTED_TO_WIFI
                            ConnectivityManager.TYPE_MOBILE -> CONNECTED_TO_MOBILE_DATA
                            else -> NO_INTERNET_CONNECTION
                        }
                    }
                }
            }
            return result
        }

        data class ErrorResponse(
            val message: String,
            val errorCode: Int = -1
        )

        data class TokenResponse(
            val message: String,
            val errorCode: Int = -1,
            val data: Data? = null
        )

        data class Data(
            val tempToken: String
        )
    }
}
