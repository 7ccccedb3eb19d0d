/*
 * Carries a player's remaining games, nullable, as an API response body.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerRemainingScheduleBody(
    val remaining_games: RemainingSchedule?
) : ApiResponseBody()
