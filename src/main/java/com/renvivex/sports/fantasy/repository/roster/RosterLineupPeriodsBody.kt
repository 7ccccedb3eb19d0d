/*
 * Response body carrying the lineup periods, which may be absent.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class RosterLineupPeriodsBody(
    val lineup_periods: RosterLineupPeriods?
): ApiResponseBody()
