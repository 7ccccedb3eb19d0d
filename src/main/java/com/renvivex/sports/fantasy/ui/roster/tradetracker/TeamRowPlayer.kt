/*
 * Turns one trade-block player into display strings for a trade tracker row, swapping each missing
 * player field for an empty string while keeping roster status nullable.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlockPlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class TeamRowPlayer(
    val shortenedName: String,
    val positionLabel: String,
    val status: RosterStatus?,
    val teamAbbr: String,
    val playerId: String
) {
    companion object {
        /**
         * A null fantasy team passes a null sport to the name formatter; the formatter's result,
         * or an empty string if it returns null, becomes the shortened name.
         */
        fun buildViewData(player: TradeBlockPlayer, fantasyTeam: FantasyTeam?): TeamRowPlayer {
            return TeamRowPlayer(
                FantasyDataUtils.getShortenedOrTeamName(
                    fantasyTeam?.sport,
                    player.firstname,
                    player.lastname,
                    player.fullname,
                    player.position
                ) ?: "",
                player.eligible_positions_display ?: "",
                getRosterStatus(player),
                player.pro_team ?: "",
                player.id ?: ""
            )
        }
    }
}
