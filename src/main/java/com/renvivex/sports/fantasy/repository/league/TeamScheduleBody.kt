/*
 * An ApiResponseBody whose only constructor property is an optional team schedule.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class TeamScheduleBody(val team_schedule: TeamSchedule?): ApiResponseBody()
