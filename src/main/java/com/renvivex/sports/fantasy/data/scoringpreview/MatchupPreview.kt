/*
 * Models a matchup preview for one period, with an optional series-history block. Flag fields
 * arrive as strings and are read through boolean accessors that delegate to
 * FantasyDataUtils.parseBoolean.
 */
package com.renvivex.sports.fantasy.data.scoringpreview

import com.renvivex.sports.fantasy.util.FantasyDataUtils

class MatchupPreview {

    var period: String? = null
    var matchup: Matchup? = null
    var series_history: SeriesHistory? = null
    var show_series_history: String? = null /* BooleanString */

    fun showSeriesHistory(): Boolean {
        return FantasyDataUtils.parseBoolean(show_series_history)
    }

    /**
     * Both flag getters parse their string fields on every call, so any change to a field shows up
     * in the next call.
     */
    class SeriesHistory {

        var teams_ever_played: String? = null /* BooleanString */
        var series_leader: String? = null
        var description: String? = null
        var series_tied: String? = null /* BooleanString */

        fun haveTeamsEverPlayed(): Boolean {
            return FantasyDataUtils.parseBoolean(teams_ever_played)
        }

        fun isSeriesTied(): Boolean {
            return FantasyDataUtils.parseBoolean(series_tied)
        }
    }
}
