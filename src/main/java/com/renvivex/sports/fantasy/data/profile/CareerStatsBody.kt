/*
 * Response body wrapping one optional CareerStats under the key career_stats.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class CareerStatsBody(val career_stats: CareerStats? = null) : ApiResponseBody()
