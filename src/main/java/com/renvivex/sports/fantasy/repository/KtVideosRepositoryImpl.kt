/*
 * Fetches video listings through the injected service and wraps the result in DataOrError. A
 * successful response returns the body, while a failed one has its error body parsed, logged and
 * returned as fantasyApiError. Both outcomes carry the HTTP status code.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.video.VideoBody
import java.util.Locale

class KtVideosRepositoryImpl(val service: KtVideosService, val fantasySharedPref: FantasySharedPref) : VideosRepository {
    override suspend fun getVideos(request: VideoRequest): DataOrError<VideoBody> {
        val headers = hashMapOf<String, String>()
        headers["X-fantasy-app-android-api-version"] = "none"
        // A null id sends no match filter, and an id of 42 becomes "id|42".
        val response = service.getVideos(request.playlist, request.id?.let { String.format(Locale.US, "id|%s", it) }, headers)
        return if (response.isSuccessful) {
            DataOrError(data = response.body(), statusCode = response.code())
        } else {
            val errorResponse = Repository.parseFantasyApiError(response.errorBody()?.string())
            Repository.logFantasyApiException(response.code(), errorResponse)
            DataOrError(fantasyApiError = errorResponse, statusCode = response.code())
        }
    }
}
