/*
 * Holds per-game schedule data for a player as mutable nullable fields, plus pitcher stats and the
 * starting and opposing Pitcher objects. The starter and home-game flags arrive as strings and
 * become Booleans only through the two helper methods below.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * PitcherStats, Starter, Home Game, and Game Date Info
 */
class Schedule {
    var stats: PitcherStats? = null
    var is_starter: String? = null
    var home_game: String? = null
    var period: String? = null
    var start_time: String? = null
    var game_date: String? = null
    var scheduled: String? = null
    var opponent: String? = null
    var point: String? = null
    var starting_pitcher: Pitcher? = null
    var opposing_pitcher: Pitcher? = null

    /**
     * Each call parses the raw string again through FantasyDataUtils.parseBoolean, so the string
     * fields stay the only stored value.
     */
    fun isStarter(): Boolean = FantasyDataUtils.parseBoolean(is_starter)
    fun isHomeGame(): Boolean = FantasyDataUtils.parseBoolean(home_game)
}
