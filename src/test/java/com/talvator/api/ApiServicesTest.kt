/*
 * Resolves ApiServices from Koin against the local BackendServer and feeds a failed response
 * through handleException.
 */
package com.talvator.api

import android.content.res.Resources
import com.talvator.AppTest
import com.talvator.data.api.ApiServices
import com.talvator.utils.networkutils.ErrorResponse
import com.talvator.utils.networkutils.handleException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import retrofit2.HttpException

/** The app's own ApiServices (apiModule, base URL from the api_base_url property) against the stand-in. */
class ApiServicesTest : AppTest() {

    private lateinit var api: ApiServices

    @Before
    fun setUp() {
        // The base URL property must be set before ApiServices is resolved on the next line.
        useBackend()
        api = KoinContextHandler.get().get()
    }

    @Test
    fun unknownIdReachesHandleException() = runBlocking {
        // The backend has no story with this id, so it answers 404.
        val response = api.getStoryDetail(9999)
        assertFalse(response.isSuccessful)
        var error: ErrorResponse? = null
        HttpException(response).handleException(KoinContextHandler.get().get<Resources>()) { error = it }
        // ErrorResponse keeps the "message" field parsed from the JSON body, the raw body and the
        // HTTP status.
        assertEquals(ErrorResponse("Story not found", "{\"success\":false,\"message\":\"Story not found\"}", 404), error)
    }
}
