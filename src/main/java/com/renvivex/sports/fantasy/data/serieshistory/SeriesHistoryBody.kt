/*
 * Models a series-history response as a tree of nested classes. SeriesHistory holds teams, a
 * per-opponent view and yearly results. Each Team holds its record and a list of Opponent entries
 * with points and a Streak. Counts, percentages and points stay as strings. Flag strings become
 * booleans through accessors that delegate to FantasyDataUtils.parseBoolean.
 */
package com.renvivex.sports.fantasy.data.serieshistory

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class SeriesHistoryBody : ApiResponseBody() {

    var series_history: SeriesHistory? = null

    class SeriesHistory {
        var teams: List<Team>? = null
        var description: String? = null
        var series_tied: String? = null /* BooleanString */
        var teams_ever_played: String? = null /* BooleanString */
        var series_leader: String? = null
        var vs_opponent: VsOpponent? = null
        var results: List<Result>? = null

        fun isSeriesTied(): Boolean {
            return FantasyDataUtils.parseBoolean(series_tied)
        }

        fun haveTeamsEverPlayer(): Boolean {
            return FantasyDataUtils.parseBoolean(teams_ever_played)
        }
    }

    class VsOpponent {
        var teams: List<Team>? = null
    }

    class Result {
        var periods: List<Period>? = null
        var year: String? = null
    }

    /**
     * Extends the schedule Period and adds its own period field; each yearly Result lists these.
     */
    class Period : com.renvivex.sports.fantasy.data.schedule.Period() {
        var period: String? = null
    }

    class Team {
        var name: String? = null
        var id: String? = null
        var ties: String? = null
        var losses: String? = null
        var wins: String? = null
        /**
         * Kept as text like the other record fields, so any numeric use must parse it first.
         */
        var winning_pct: String? = null
        var opponents: List<Opponent>? = null
        var logo: String? = null
        var currently_in_league: String? = null /* BooleanString */

        fun isCurrentlyInLeague(): Boolean {
            return FantasyDataUtils.parseBoolean(currently_in_league)
        }
    }

    class Opponent {
        var name: String? = null
        var id: String? = null
        var PF: String? = null // Points for
        var PA: String? = null // Points against
        var streak: Streak? = null
    }

    class Streak {
        var length: String? = null
        var result: String? = null
    }
}
