/*
 * Response body carrying a league's video list; videos defaults to empty but may be null.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.video.Video

data class LeagueVideosBody(
        val videos:List<Video>? = emptyList()
) : ApiResponseBody()
