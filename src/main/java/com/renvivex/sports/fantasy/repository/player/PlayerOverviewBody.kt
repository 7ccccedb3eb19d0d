/*
 * Wraps a nullable player profile overview as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerOverviewBody(val player_profile_overview: Overview?) : ApiResponseBody()
