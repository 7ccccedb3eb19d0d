/*
 * Wraps nullable PlayerOdds as an ApiResponseBody subtype for odds responses.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerOddsBody(
    val odds: PlayerOdds?
) : ApiResponseBody()
