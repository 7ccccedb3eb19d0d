/*
 * Declares the Retrofit GET request that fetches pro teams for one sport, sent as the SPORT query
 * parameter, with optional extra headers.
 */
package com.renvivex.sports.fantasy.repository.proteams

import com.renvivex.sports.fantasy.data.ApiResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ProTeamsService {

    @GET("/fantasy/pro-teams")
    suspend fun getProTeams(
        @Query("SPORT") sport: String?,
        @HeaderMap headers: Map<String,String> = emptyMap()
    ): Response<ApiResponse<ProTeamsBody>>

}
