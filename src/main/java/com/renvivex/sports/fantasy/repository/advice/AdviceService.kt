/*
 * Declares Retrofit endpoints for the league advice overview, its article tabs, and one parsed
 * article from an external feed.
 */
package com.renvivex.sports.fantasy.repository.advice

import com.renvivex.sports.fantasy.data.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface AdviceService {

/**
 * The header map defaults to empty, and the repository passes none.
 */
@GET("/fantasy/mobile/league/advice")
suspend fun getAdvice(@Query("SPORT") sport: String?,
@Query("league_id") leagueId: String?,
@HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<AdviceBody>>

@GET("/fantasy/mobile/league/advice/tab")
suspend fun getAdviceArticles(@Query("SPORT") sport: String?,
@Query("league_id") leagueId: String?,
@Query("article_type") articleType: String?,
@Query("slug") slug: String?,
@HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<AdviceArticlesBody>>

/**
 * This absolute URL replaces Retrofit's base URL, and its fixed query flags are kept alongside the
 * added slugs parameter; the body is not an ApiResponse.
 */
@GET("https://www.newsfeed.example/feeds/content/article/parsed/v4/?body=true&video=true&annotation=app&noInlineAds=1")
suspend fun getAdviceArticle(@Query("slugs") slug: String?): Response<AdviceArticleResponse>
}
