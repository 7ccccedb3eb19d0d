/*
 * Response body for date choices; the list is empty when not passed but can still be set to null.
 */
package com.renvivex.sports.fantasy.repository.research

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class ProbablePitchersDatesBody(
    val probable_pitchers_dates: List<ProbablePitchersDates>? = emptyList()
): ApiResponseBody()
