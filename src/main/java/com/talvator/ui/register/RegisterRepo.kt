/*
 * Thin repository that forwards an AweberModel to ApiServices.aweberSubscribe and returns the
 * Retrofit Response as-is.
 */
package com.talvator.ui.register

import com.talvator.data.api.ApiServices
import com.talvator.ui.dashboard.stories.AweberModel
import com.talvator.ui.dashboard.stories.AweberResponseModel
import retrofit2.Response

class RegisterRepo(private val apiServices: ApiServices) {

    suspend fun aweberSubscribe(
        aweberModel: AweberModel
    ): Response<AweberResponseModel> = apiServices.aweberSubscribe(aweberModel)

}
