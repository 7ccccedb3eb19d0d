/*
 * Declares the Retrofit endpoint for video digests, with a fixed list of fields; playlist and
 * match become query parameters, and the extra headers default to an empty map.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.video.VideoBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface KtVideosService {
    @GET("/api/content/video/?transform=digest&fields=description,title,pubDate,duration,image,playlist,slug,id,live,mediaUrl,ad,flag,subtitle")
    suspend fun getVideos(@Query("playlist") playlist: String?, @Query("match") match: String?, @HeaderMap headers: Map<String, String> = emptyMap()): Response<VideoBody>
}
