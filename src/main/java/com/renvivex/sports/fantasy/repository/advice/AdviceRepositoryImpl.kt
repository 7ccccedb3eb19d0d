/*
 * Fetches advice data through AdviceService and turns each Retrofit response into DataOrError. The
 * overview and article-list calls forward request fields unchanged and rely on the shared
 * toDataOrError conversion. The single-article call converts by hand, keeping the first feed item
 * on success and decoding the error body with its own Moshi instance on failure.
 */
package com.renvivex.sports.fantasy.repository.advice

import android.content.Context
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.FantasyApiError
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.toDataOrError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AdviceRepositoryImpl(
    val appContext: Context,
    val apiService: AdviceService,
    val fantasySharedPref: FantasySharedPref
) : AdviceRepository {

    /**
     * Built once per repository; used only to decode error bodies in getAdviceArticle.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    override suspend fun getAdvice(request: AdviceRequest): DataOrError<AdviceBody> {
        return apiService.getAdvice(request.sport, request.leagueId).toDataOrError()
    }
    override suspend fun getAdviceArticles(request: AdviceArticlesRequest): DataOrError<AdviceArticlesBody> {
        return apiService.getAdviceArticles(
            request.sport,
            request.leagueId,
            request.articleType,
            request.slug
        ).toDataOrError()
    }
    override suspend fun getAdviceArticle(request: AdviceArticleRequest): DataOrError<AdviceArticleBody> {
        // Only the slug is sent; sport and league play no part in this call.
        val response = apiService.getAdviceArticle(request.slug)
        return if (response.isSuccessful) {
            // Only the first article of the feed response is used
            DataOrError(
                data = response.body()?.data?.firstOrNull(),
                statusCode = response.code()
            )
        } else {
            // Any exception while reading or parsing the error body yields a DataOrError carrying
            // just the status code.
            try {
                val errorAdapter = moshi.adapter(FantasyApiError::class.java)
                // A missing error body is parsed as an empty string, and a JSON null body gives a
                // null fantasyApiError.
                val error = errorAdapter.fromJson(response.errorBody()?.string() ?: "")
                DataOrError(fantasyApiError = error, statusCode = response.code())
            } catch (ex: Exception) {
                DataOrError(statusCode = response.code())
            }
        }
    }
}
