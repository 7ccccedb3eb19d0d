/*
 * API response body whose posted content stays null unless a value is supplied.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueContentBody(val content : ContentPostedResponse? = null) : ApiResponseBody()
