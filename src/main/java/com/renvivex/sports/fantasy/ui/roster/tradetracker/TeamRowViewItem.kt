/*
 * Builds the display model for one team on the trade block: the companion builder pulls team
 * identity, owners, offered players and wanted positions and categories from the repository
 * object, resolving codes through maps the caller supplies. Each offered player row is built by
 * TeamRowPlayer, missing values become empty strings or empty lists, and the builder always sets
 * isExpanded to false.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlockTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class TeamRowViewItem(
    val teamId: String,
    val sport: String,
    val teamAvatar: String,
    val teamName: String,
    val managerName: String,
    val playersOnTheBlock: List<TeamRowPlayer>,
    val lastUpdated: String,
    val offeredPositions: List<String>,
    val needsPositions: List<String>,
    val comment: String,
    val categoryNeeds: List<String>,
    val isExpanded: Boolean
) {
    companion object {
        fun buildViewData(
            team: TradeBlockTeam,
            flexPositionMapping: Map<String, String>,
            categoryMappings: Map<String, String>,
            fantasyTeam: FantasyTeam?,
            context: Context
        ): TeamRowViewItem {
            // Position and category codes absent from their maps pass through unchanged, so with a
            // mapping of F to Forward the list F, G becomes Forward, G.
            return TeamRowViewItem(
                teamId = team.team?.id ?: "",
                sport = fantasyTeam?.sport ?: "",
                teamAvatar = team.team?.logo ?: "",
                teamName = team.team?.name ?: "",
                managerName = FantasyDataUtils.formatTradeBlockManagers(context, team.team?.owners?.map { Owner(name = it.name) }) ?: "",
                playersOnTheBlock = team.offered?.map { player ->
                    TeamRowPlayer.buildViewData(player, fantasyTeam)
                } ?: emptyList(),
                lastUpdated = FantasyDataUtils.formatToFriendlyTime(context, team.timestamp),
                offeredPositions = team.offered_pos?.map { pos ->
                    flexPositionMapping.getOrDefault(pos, pos)
                } ?: emptyList(),
                needsPositions = team.needs_pos?.map { pos ->
                    flexPositionMapping.getOrDefault(pos, pos)
                } ?: emptyList(),
                comment = team.comment ?: "",
                categoryNeeds = team.needs_cat?.map { cat ->
                    categoryMappings.getOrDefault(cat, cat)
                } ?: emptyList(),
                isExpanded = false
            )
        }
    }
}
