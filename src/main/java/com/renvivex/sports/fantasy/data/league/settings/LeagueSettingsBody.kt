/*
 * Extends ApiResponseBody with the settings tree, which Moshi reads from the JSON field
 * structured_data.
 */
package com.renvivex.sports.fantasy.data.league.settings

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.squareup.moshi.Json

class LeagueSettingsBody : ApiResponseBody() {
    @Json(name = "structured_data") var settings: LeagueSettings? = null
}
