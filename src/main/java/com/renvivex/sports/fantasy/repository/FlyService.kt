/*
 * Retrofit definition that fetches an article's full content by story id, always asking for the
 * mobile layout; extra headers default to none.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.fly.FlyFantasyArticle
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface FlyService {

    @GET("/article/full-content/{story_id}/?setDevice=mobile")
    suspend fun getArticle(
        @Path(value = "story_id") storyId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<FlyFantasyArticle>
}
