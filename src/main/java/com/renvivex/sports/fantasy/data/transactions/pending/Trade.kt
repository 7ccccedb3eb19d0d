/*
 * Holds one pending trade as mutable fields with no logic of its own; the nested Votes and
 * DraftPick types group approval and objection values and pick details, all kept as nullable
 * strings.
 */
package com.renvivex.sports.fantasy.data.transactions.pending

import com.renvivex.sports.fantasy.data.common.Player

class Trade {
    var id: String? = null
    var offered_by_team_id: String? = null
    var offered_to_teams: MutableList<String> = mutableListOf()
    var state: String? = null
    var timestamp: String? = null
    var vote_deadline: String? = null
    var comment: String? = null
    var votes: Votes? = null
    var teams: MutableList<Team> = mutableListOf()
    /**
     * Unlike teams and offered_to_teams, which start empty, this list is null until set, so
     * callers must handle both null and empty.
     */
    var draft_picks: MutableList<DraftPick>? = null
    var players: List<Player> = ArrayList()

    class Votes {
        var approvals: String? = null
        var objections: String? = null
    }

    class DraftPick {
        /**
         * Number, round and year are strings and need parsing before any numeric comparison.
         */
        var number: String? = null
        var round: String? = null
        var year: String? = null
        var from_team_id: String? = null
        var to_team_id: String? = null
        var id: String? = null
        var orig_teamname: String? = null
    }
}
