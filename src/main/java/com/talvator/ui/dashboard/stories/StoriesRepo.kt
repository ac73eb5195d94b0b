/*
 * Forwards each stories request to ApiServices with the same arguments and returns its result
 * unchanged. All of these are suspend functions, so they must be called from a coroutine. Paging
 * uses skip and limit; one overload adds a search string, and getTopicsStories adds a topicId.
 */
package com.talvator.ui.dashboard.stories

import com.talvator.data.api.ApiServices

class StoriesRepo(private val apiServices: ApiServices) {

    suspend fun getHomeData() = apiServices.getHomeData()

    suspend fun getStories(skip: Int,limit:Int) = apiServices.getStories(skip,limit)

    suspend fun getStories(search:String,skip:Int,limit:Int) = apiServices.getStories(search,skip,limit)

    suspend fun getTopicsStories(topicId: Int,skip:Int,limit:Int) = apiServices.getTopicsStories(topicId,skip,limit)

    suspend fun likeStory(id:Int)=apiServices.likeStory(id)

    suspend fun unlikeStory(id:Int)=apiServices.unlikeStory(id)

    suspend fun getStoryDetails(id:Int)=apiServices.getStoryDetail(id)
}
