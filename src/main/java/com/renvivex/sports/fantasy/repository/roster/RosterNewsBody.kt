/*
 * Response body built on ApiResponseBody that carries a News list and a show_opponent string.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.repository.player.News

data class RosterNewsBody(
    val player_updates: List<News>? = emptyList(),
    val show_opponent: String? = null
) : ApiResponseBody()
