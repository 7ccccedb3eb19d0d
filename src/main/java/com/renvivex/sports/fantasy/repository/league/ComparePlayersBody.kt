/*
 * ApiResponseBody subtype whose only field defaults to null, allowing construction without
 * arguments.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class ComparePlayersBody(
    val compare_players: ComparePlayersRoot? = null
) : ApiResponseBody()
