/*
 * Thin pass-through to ApiServices for paging inspirations and liking or unliking one. Each method
 * returns the raw Retrofit Response without checking it.
 */
package com.talvator.ui.dashboard.inspiration

import com.talvator.data.api.ApiServices

import retrofit2.Response

class InspirationRepo(
    private val apiServices: ApiServices
) {
    /**
     * Callers must check isSuccessful and read errorBody themselves.
     */
    suspend fun getInspirations(skip: Int, limit: Int): Response<InspirationModel> =
        apiServices.getInspirations(skip, limit)

    suspend fun likeInspiration(id:Int): Response<LikeUnlikeModel> =
        apiServices.likeInspiration(id)

    suspend fun unlikeInspiration(id:Int): Response<LikeUnlikeModel> =
        apiServices.unlikeInspiration(id)
}
