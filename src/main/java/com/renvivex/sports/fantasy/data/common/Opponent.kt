/*
 * Describes one opposing game for a player with nullable strings and a nested VsPos, and exposes
 * the starting-pitcher flag as a Boolean as well.
 */
package com.renvivex.sports.fantasy.data.common

import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.squareup.moshi.Json

class Opponent {
    var game_id: String? = null
    var weather_icon_code: String? = null
    var abbrev: String? = null
    var venuetype: String? = null
    var time: String? = null
    var weather_icon_url: String? = null
    var weather_icon_name: String? = null
    var point: String? = null
    var game_abbr: String? = null
    var weather: String? = null
    var vsPos: VsPos? = null
    var temperature: String? = null

    /**
     * Moshi maps the hyphenated JSON key to this property, because a hyphen is not valid in a
     * Kotlin identifier.
     */
    @Json(name = "starting-pitcher")
    var startingPitcher: String? = null

    var home_team: String? = null
    var date: String? = null

    val isStartingPitcher: Boolean
        get() = FantasyDataUtils.parseBoolean(startingPitcher)
}
