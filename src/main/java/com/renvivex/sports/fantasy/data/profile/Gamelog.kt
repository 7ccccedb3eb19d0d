/*
 * Holds one game-log row as nullable strings plus two Boolean views of them.
 */
package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class Gamelog {
    /**
     * Recomputed on every read via FantasyDataUtils.parseBoolean, so it tracks later writes to
     * home_game; dnp_2 does likewise for dnp.
     */
    val isHomeGame: Boolean
        get() = FantasyDataUtils.parseBoolean(home_game)
    val dnp_2: Boolean
        get() = FantasyDataUtils.parseBoolean(dnp)

    var home_game: String? = null
    var game_date: String? = null
    var opponent: String? = null
    var point: String? = null
    var stats: PlayerStats? = null
    var away_score: String? = null
    var home_score: String? = null
    var bye_week: String? = null
    var dnp: String? = null
}
