package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.video.VideoBody
import java.io.IOException

/**
 * getVideos is declared to throw IOException as well as returning DataOrError, so callers handle
 * both.
 */
interface VideosRepository {
    /**
     * Loads the videos for the given request.
     *
     * @param request the playlist and optional video ID to load.
     */
    @Throws(IOException::class)
    suspend fun getVideos(request: VideoRequest): DataOrError<VideoBody>
}
