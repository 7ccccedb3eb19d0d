/*
 * API response body whose dates default to null when none are supplied.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueDatesResponse(val dates: LeagueDates? = null) : ApiResponseBody()
