/*
 * Extends ApiResponseBody with a game log list that defaults to empty but may be null.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerGameLogBody(
    val gamelog: List<GameLog>? = emptyList()
) : ApiResponseBody()
