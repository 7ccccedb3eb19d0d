/*
 * API response body listing teams grouped by sport, one UserSpoeSport per group.
 */
package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.data.ApiResponseBody

class UserSpoeBody(
    val sports: List<UserSpoeSport>?
)
    : ApiResponseBody()
