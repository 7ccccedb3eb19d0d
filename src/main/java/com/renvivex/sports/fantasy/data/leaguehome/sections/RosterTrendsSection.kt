/*
 * Roster-trends section holding a list of cards, each pairing a type string with
 * RosterTrendsPlayers data.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsPlayers

class RosterTrendsSection : Section() {

    var data: List<Card>? = null

    class Card {

        companion object {
            /**
             * The one card type given a constant here.
             */
            const val TYPE_MOST_ADDED = "most_added_free_agents"
        }

        @JvmField
        var data: RosterTrendsPlayers? = null
        @JvmField
        var type: String? = null
    }
}
