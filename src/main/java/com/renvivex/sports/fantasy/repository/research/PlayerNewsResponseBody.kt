/*
 * Extends ApiResponseBody with pagination, a list of News updates and an opponent flag kept as a
 * string.
 */
package com.renvivex.sports.fantasy.repository.research

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.repository.player.News

/**
 * In a constructor call, only pagination must be given, since player_updates defaults to empty and
 * show_opponent defaults to null.
 */
data class PlayerNewsResponseBody(
    val pagination: PlayerNewsPagination?,
    val player_updates: List<News>? = emptyList(),
    val show_opponent: String? = null
) : ApiResponseBody()
