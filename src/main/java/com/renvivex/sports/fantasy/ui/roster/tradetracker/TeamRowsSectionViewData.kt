/*
 * Groups the current user's trade-block row with the opponents' rows, building each one through
 * TeamRowViewItem with the same maps, fantasy team and context.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlockTeam

data class TeamRowsSectionViewData(
    val myTeamRow: TeamRowViewItem?,
    val opponentsTeamRow: List<TeamRowViewItem>
) {
    companion object {
        fun buildViewData(
            myTeam: TradeBlockTeam?,
            opponents: List<TradeBlockTeam>,
            flexPositionMapping: Map<String, String>,
            categoryMappings: Map<String, String>,
            fantasyTeam: FantasyTeam?,
            context: Context
        ): TeamRowsSectionViewData {
            // A null own team gives a null myTeamRow rather than a placeholder, while opponents
            // keep their input order and an empty list stays empty.
            return TeamRowsSectionViewData(
                myTeamRow = myTeam?.let { TeamRowViewItem.buildViewData(it, flexPositionMapping, categoryMappings, fantasyTeam, context) },
                opponentsTeamRow = opponents.map { TeamRowViewItem.buildViewData(it, flexPositionMapping, categoryMappings, fantasyTeam, context) }
            )
        }
    }
}
