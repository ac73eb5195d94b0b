package com.talvator.api

import android.content.res.Resources
import com.talvator.AppTest
import com.talvator.data.api.ApiErrorResponse
import com.talvator.data.api.ApiResponse
import com.talvator.data.api.ApiServices
import com.talvator.utils.networkutils.ErrorResponse
import com.talvator.utils.networkutils.handleException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import retrofit2.HttpException

/** The app's own ApiServices (apiModule, base URL from the api_base_url property) against the stand-in. */
class ApiServicesTest : AppTest() {

    private lateinit var api: ApiServices

    @Before
    fun setUp() {
        useBackend()
        api = KoinContextHandler.get().get()
    }

    @Test
    fun getsAPageOfStoriesAndAStoryDetail() = runBlocking {
        val page = api.getStories(0, 10).body()!!.data!!
        assertEquals(10, page.size)
        val story = api.getStoryDetail(page[1]!!.id!!).body()!!.data!!
        assertEquals(page[1]!!.title, story.title)
        assertEquals("Tomás Reyes", story.author!!.name)
        assertTrue(story.body!!.startsWith("<p>"))
        assertEquals(listOf("Family", "Loss", "Hope"), story.topics)
    }

    @Test
    fun pagePastTheEndIsEmpty() = runBlocking {
        assertEquals(4, api.getStories(10, 10).body()!!.data!!.size)
        val end = api.getStories(20, 10)
        assertTrue(end.isSuccessful)
        assertEquals(emptyList<Any>(), end.body()!!.data)
    }

    @Test
    fun searchMissIsAnErrorWithStoryNotFound() = runBlocking {
        val response = ApiResponse.create(api.getStories("no such words", 0, 10))
        assertTrue((response as ApiErrorResponse).errorMessage.contains("\"message\":\"Story not found\""))
    }

    @Test
    fun unknownIdReachesHandleException() = runBlocking {
        val response = api.getStoryDetail(9999)
        assertFalse(response.isSuccessful)
        var error: ErrorResponse? = null
        handleException(HttpException(response), KoinContextHandler.get().get<Resources>()) { error = it }
        assertEquals(ErrorResponse("Story not found", "{\"success\":false,\"message\":\"Story not found\"}", 404), error)
    }
}
