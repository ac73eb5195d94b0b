/*
 * Declares the Retrofit interface for the REST backend. Each suspend method maps to one path from
 * EndPoint.API and returns the raw Retrofit Response, so callers check the status and body
 * themselves, for example through ApiResponse.create. Story and inspiration lists page with skip
 * and limit query values. Single items, likes and unlikes put the numeric id into the path.
 */
package com.talvator.data.api

import com.talvator.ui.dashboard.inspiration.InspirationModel
import com.talvator.ui.dashboard.inspiration.LikeUnlikeModel
import com.talvator.ui.dashboard.stories.AweberModel
import com.talvator.ui.dashboard.stories.AweberResponseModel
import com.talvator.ui.dashboard.stories.HomeModel
import com.talvator.ui.dashboard.stories.StoriesModel
import com.talvator.ui.dashboard.stories.StoryDetailModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST API access points
 */
interface ApiServices {

    @POST(EndPoint.API.AWEBER_SUBSCRIBE)
    suspend fun aweberSubscribe(
        @Body aweberModel: AweberModel
    ): Response<AweberResponseModel>

    @GET(EndPoint.API.HOME)
    suspend fun getHomeData(
    ): Response<HomeModel>

    @GET(EndPoint.API.STORIES)
    suspend fun getStories(
        @Query(EndPoint.Fields.SKIP) skip: Int,
        @Query(EndPoint.Fields.LIMIT) limit: Int
    ): Response<StoriesModel>

    /**
     * Uses the same stories path as getStories, with topic_id added as a query value; for example,
     * topicId 3, skip 20 and limit 10 request stories?topic_id=3&skip=20&limit=10.
     */
    @GET(EndPoint.API.STORIES)
    suspend fun getTopicsStories(
        @Query(EndPoint.Fields.TOPIC_ID) topicId: Int,
        @Query(EndPoint.Fields.SKIP) skip: Int,
        @Query(EndPoint.Fields.LIMIT) limit: Int
    ): Response<StoriesModel>

    /**
     * Overloads getStories and is chosen by its String first argument; Retrofit fills the {search}
     * path segment with it, URL-encoded by default.
     */
    @GET(EndPoint.API.STORIES_SEARCH)
    suspend fun getStories(
        @Path(value = EndPoint.Fields.SEARCH) search: String,
        @Query(EndPoint.Fields.SKIP) skip: Int,
        @Query(EndPoint.Fields.LIMIT) limit: Int
    ): Response<StoriesModel>


    @GET(EndPoint.API.STORIES_DETAILS)
    suspend fun getStoryDetail(
        @Path("id") id: Int
    ): Response<StoryDetailModel>

    @POST(EndPoint.API.STORIES_LIKE)
    suspend fun likeStory(
        @Path("id") id: Int
    ): Response<LikeUnlikeModel>

    @POST(EndPoint.API.STORIES_UNLIKE)
    suspend fun unlikeStory(
        @Path("id") id: Int
    ): Response<LikeUnlikeModel>


//Inspiration

    @GET(EndPoint.API.INSPIRATIONS)
    suspend fun getInspirations(
        @Query(EndPoint.Fields.SKIP) skip: Int,
        @Query(EndPoint.Fields.LIMIT) limit: Int
    ): Response<InspirationModel>

    @POST(EndPoint.API.INSPIRATIONS_LIKE)
    suspend fun likeInspiration(
        @Path("id") id: Int
    ): Response<LikeUnlikeModel>

    @POST(EndPoint.API.INSPIRATIONS_UNLIKE)
    suspend fun unlikeInspiration(
        @Path("id") id: Int
    ): Response<LikeUnlikeModel>

}
