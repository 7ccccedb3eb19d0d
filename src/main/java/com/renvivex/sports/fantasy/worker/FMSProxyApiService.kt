/*
 * Retrofit interface that posts an FMSRequestBody to the proxy endpoint with the key in the
 * x-api-key header, returning an unexecuted Call.
 */
package com.renvivex.sports.fantasy.worker

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FMSProxyApiService {

    @POST("/vms/fms/proxy/v1")
    fun getFMSCappingIdentifier(
        @Header("x-api-key") xApiKeyValue: String,
        @Body fmsRequestBody: FMSRequestBody
    ): Call<FMSResponseBody>
}
