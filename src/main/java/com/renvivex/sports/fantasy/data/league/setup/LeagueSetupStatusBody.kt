package com.renvivex.sports.fantasy.data.league.setup

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Null until set, so check status before reading its parts.
 */
class LeagueSetupStatusBody : ApiResponseBody() {
    var status: Status? = null
}
