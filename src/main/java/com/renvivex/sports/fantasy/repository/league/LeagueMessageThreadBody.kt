/*
 * API response body carrying a nullable league message, using the LeagueMessage type from the UI
 * league package.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.ui.league.LeagueMessage

data class LeagueMessageThreadBody(val content : LeagueMessage?) : ApiResponseBody()
