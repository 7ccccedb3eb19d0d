/*
 * Converts search-result players into display cells, keeping only players that are unselected and
 * unowned, in their original order. Each remaining player is built with the team's sport, or a
 * null sport if there is no team.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add

import android.content.Context

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.league.CommishToolsAddDropPlayer
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

data class CommishAddViewData(
    val players: List<PlayerCellData>
) {
    companion object {
        fun buildViewData(players: List<CommishToolsAddDropPlayer>,
                          alreadySelectedPlayerIds: List<String>,
                          fantasyTeam: FantasyTeam?,
                          context: Context): CommishAddViewData {
            // For example, given players A (already selected), B (owned_by_team_id "7") and C
            // (owner null or ""), only C is kept.
            return CommishAddViewData(players
                    .filter { !alreadySelectedPlayerIds.contains(it.id) }
                    .filter { it.owned_by_team_id.isNullOrEmpty() }
                    .map { PlayerCellData.build(it, fantasyTeam?.sport, context) })
        }
    }
}
