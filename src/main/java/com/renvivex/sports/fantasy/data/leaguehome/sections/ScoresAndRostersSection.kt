/*
 * Models league-home scores as a chain: the section data holds Scores, Scores holds matchup
 * status, period, scoring rules and a list of Matchup, and each Matchup pairs away and home
 * TeamScore records. Every value, numbers included, is a nullable string, so readers must parse
 * and null-check each one.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class ScoresAndRostersSection : Section() {

    var data: Data? = null

    class Data {
        var scores: Scores? = null
    }

    class Scores {

        companion object {

            const val SCHEDULED_MATCH_STATUS = "scheduled"
            /**
             * Contains a space, so a comparison has to use this exact text.
             */
            const val IN_PROGRESS_MATCH_STATUS = "in progress"
            const val H2H_SCORING_SYSTEM = "h2h"

            const val POINTS_WIN_DETERMINATION = "points"
        }

        @JvmField
        var matchup_status: String? = null
        @JvmField
        var period: String? = null
        @JvmField
        var win_determination: String? = null
        @JvmField
        var scoring_system: String? = null

        @JvmField
        var matchups: List<Matchup>? = null
    }

    class Matchup {
        @JvmField
        var away: TeamScore? = null
        @JvmField
        var home: TeamScore? = null
        @JvmField
        var id: String? = null
    }

    class TeamScore {
        /**
         * Points, projections, rank and win probability all arrive as strings.
         */
        @JvmField
        var fpts: String? = null
        @JvmField
        var id: String? = null
        @JvmField
        var is_fake: String? = null
        @JvmField
        var logo: String? = null
        @JvmField
        var name: String? = null
        @JvmField
        var ncp: String? = null
        @JvmField
        var owners: List<String>? = null
        @JvmField
        var projected_pts: String? = null
        @JvmField
        var rank: String? = null
        @JvmField
        var record: String? = null
        @JvmField
        var win_probability: String? = null
    }
}
