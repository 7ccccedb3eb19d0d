/*
 * Flattens a trade-block player, the user's fantasy team and the opposing trade-block teams into
 * one display item whose string fields are never null. buildViewData decides ownership by
 * comparing team ids. It then takes the owning fantasy team's name from either the user's team or
 * the matching opponent, and falls back to empty strings wherever a source value is null.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlockPlayer
import com.renvivex.sports.fantasy.repository.roster.TradeBlockTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class PlayerOnTheBlockViewItem(
    val isMyPlayer: Boolean,
    val isTeamPosition: Boolean,
    val playerPhotoUrl: String,
    val teamAbbr: String,
    val shortenedName: String,
    val eligiblePositionLabel: String,
    val fantasyTeamName: String,
    val fantasyTeamId: String,
    val playerId: String,
    val primaryPosition: String,
    val eligiblePositions: String,
    val sport: String,
    val status: RosterStatus?
) {
    companion object {
        fun buildViewData(
            player: TradeBlockPlayer,
            fantasyTeam: FantasyTeam?,
            opponents: List<TradeBlockTeam>
        ): PlayerOnTheBlockViewItem {
            // The sport comes from the user's team, so a null fantasyTeam passes a null sport to
            // the name helper and to isTeamPosition below.
            val shortenedName = FantasyDataUtils.getShortenedOrTeamName(
                sport = fantasyTeam?.sport,
                firstName = player.firstname,
                lastName = player.lastname,
                fullName = player.fullname,
                position = player.position
            )

            // Null-safe equality: if fantasyTeam is null and the player has no team_id, null ==
            // null makes isMyPlayer true.
            val isMyPlayer = player.team_id == fantasyTeam?.team_id

            // Own players take the user's team name; others take the owning opponent's team name
            val teamAbbr = if (isMyPlayer) {
                fantasyTeam?.team_name ?: ""
            } else {
                // Matches on the opponent's nested team id; when no opponent matches, or its team
                // or name is null, the name is empty.
                opponents.find { it.team?.id == player.team_id }?.team?.name ?: ""
            }

            val isTeamPosition = FantasyDataUtils.isTeamPosition(
                fantasyTeam?.sport,
                player.eligible_positions_display
            )

            // The local teamAbbr holds the fantasy team name and goes to fantasyTeamName, while
            // the teamAbbr field is filled from the player's pro_team.
            return PlayerOnTheBlockViewItem(
                isMyPlayer = isMyPlayer,
                isTeamPosition = isTeamPosition,
                playerPhotoUrl = player.photo ?: "",
                teamAbbr = player.pro_team ?: "",
                shortenedName = shortenedName ?: "",
                eligiblePositionLabel = player.eligible_positions_display ?: "",
                fantasyTeamName = teamAbbr,
                fantasyTeamId = player.team_id ?: "",
                playerId = player.id ?: "",
                primaryPosition = player.position ?: "",
                eligiblePositions = player.eligible_positions ?: "",
                sport = fantasyTeam?.sport ?: "",
                status = getRosterStatus(player)
            )
        }
    }
}
