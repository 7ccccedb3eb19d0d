/*
 * Response body that carries a nullable player profile as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerProfileBody(
        val player_profile: PlayerProfile?
): ApiResponseBody()
