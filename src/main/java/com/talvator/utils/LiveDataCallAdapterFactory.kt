/*
 * Retrofit asks the factory once per service method. When the return type is
 * LiveData<ApiResponse<T>>, the factory returns an adapter that turns each Call into a LiveData,
 * which runs the request lazily and holds its result.
 */
package com.talvator.utils

import androidx.lifecycle.LiveData
import com.talvator.data.api.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets ApiServices declare LiveData<ApiResponse<T>>; any other return type is left to the next
 * factory.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val observableType = getParameterUpperBound(0, returnType)
        // For LiveData<ApiResponse<String>>, observableType is ApiResponse<String> and the adapter
        // gets String; a raw LiveData or ApiResponse without a type argument yields null.
        if (getRawType(observableType) != ApiResponse::class.java || observableType !is ParameterizedType) return null
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}

/**
 * Enqueues the call when the LiveData first becomes active and posts ApiResponse.create of the
 * response or failure.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Retrofit picks the body converter from this type, so it is what the response body is parsed
     * into.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            private var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // The flag makes the call run once per LiveData, even if it goes inactive and
                // active again; later observers just receive the stored value.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
