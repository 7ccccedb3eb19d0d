/*
 * Loads one fantasy article from FlyService by story id and converts the Retrofit response into
 * DataOrError. A success carries the body and status code. A failure tries to read the error body
 * as FantasyApiError with this class's own Moshi instance, and any exception while reading or
 * parsing leaves only the status code.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.FantasyApiError
import com.renvivex.sports.fantasy.data.fly.FlyFantasyArticle
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class FlyRepositoryImpl(
        val service: FlyService,
        val fantasySharedPref: FantasySharedPref) : FlyRepository {

    val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()

    override suspend fun getFantasyArticle(request: FantasyArticleRequest): DataOrError<FlyFantasyArticle> {
        val response = service.getArticle(
            storyId = request.storyId
        )
        return if(response.isSuccessful){
            DataOrError(data = response.body(), statusCode = response.code())
        }else {
            try {
                val adapter = moshi.adapter(FantasyApiError::class.java)
                val error = adapter.fromJson(response.errorBody()?.string() ?: "")
                DataOrError(fantasyApiError = error, statusCode = response.code())
            } catch (e:Exception) {
                DataOrError(statusCode = response.code())
            }
        }
    }

}
