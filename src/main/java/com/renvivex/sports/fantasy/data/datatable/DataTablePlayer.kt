/*
 * Describes one player row for a data table as an immutable value, with most fields nullable or
 * defaulted, plus two values derived from those fields when the object is built.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class DataTablePlayer(
    val id: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val photoUrl: String? = null,
    val rank: String? = null,
    val teamAbbr: String? = null,
    val position: String? = null,
    val positionsDisplay: String? = null,
    val hasNews: Boolean = false,
    val byeWeek: String? = null,
    val locked: Boolean = false,
    val opponentTeam: String? = null,
    val homeGame: Boolean = false,
    val gameTime: Long? = null,
    val rosterStatus: RosterStatus? = null,

    val trendingType: TrendingType? = null,
    val fantasyTeamStatus: FantasyTeamStatus = FantasyTeamStatus.FreeAgent,

    val salary: String? = null,
    val isKeeper: Boolean = false,
    val isAutoPick: Boolean = false,
    val isReserve: Boolean = false,
    val isUntradeable: Boolean = false,

    val jerseyNumber: String? = null,
    val batHand: String? = null,
    val throwHand: String? = null,
    val playerHasProfile: Boolean = true
) {
    /**
     * Built from firstName and lastName; as a body property it is left out of the generated
     * equals, hashCode and toString, and copy recomputes it.
     */
    val shortenedName = FantasyDataUtils.shortenPlayerName(firstName, lastName)

    /**
     * True only for FreeAgent or OnWaivers; since fantasyTeamStatus defaults to FreeAgent, a
     * player built without a status gives true.
     */
    val freeAgentOrWaivers = fantasyTeamStatus is FantasyTeamStatus.FreeAgent ||
            fantasyTeamStatus is FantasyTeamStatus.OnWaivers
}
