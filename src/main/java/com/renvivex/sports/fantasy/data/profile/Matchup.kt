/*
 * Describes one matchup: week, game time, opponent and weather, held in the nested Opponent and
 * Weather classes.
 */
package com.renvivex.sports.fantasy.data.profile

class Matchup {
    /**
     * Unlike the other fields, on_bye and home are real Booleans starting false rather than
     * nullable strings.
     */
    var on_bye = false

    var home = false

    var games: List<String>? = null
    var week: String? = null
    var game_date: String? = null
    var time_est: String? = null
    var opponent: Opponent? = null
    var position_type: String? = null
    var weather: Weather? = null

    class Opponent {
        var team_abbr: String? = null
        var nickname: String? = null
        var location: String? = null
        /**
         * Record counts are kept as strings, so callers must parse them before any arithmetic.
         */
        var wins: String? = null
        var losses: String? = null
        var ties: String? = null
        var rank_vs_pos: String? = null
        var FPTS: String? = null
    }

    class Weather {
        var description: String? = null
        var weather_icon_url: String? = null
        var weather_icon_code: String? = null
        var game_date: String? = null
        var game_abbr: String? = null
        var venue_type: String? = null
    }
}
