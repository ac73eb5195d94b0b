/*
 * Lets responses be reused for one minute whatever the server sent: the request goes out
 * unchanged, and only the response headers are rewritten.
 */
package com.talvator.utils.networkutils

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: marks every response cacheable for a minute, so the OkHttp cache of
 * ApiModule can answer a repeated request.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder()
            .maxAge(1, TimeUnit.MINUTES)
            .build()
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
