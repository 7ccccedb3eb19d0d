/*
 * Turns a trade-block response body into the state for the manage-trade-block screen.
 * buildViewData reads the team's saved offerings and needs from my_team and marks the matching
 * entries among all players, positions and categories. Each list falls back to empty when the body
 * or its source list is null, so a view state is built even with no response.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlocksBody

data class ManageTradeBlockViewData(
    val sport: String?,
    val players: List<ManageTradeBlockPlayerViewData>,
    val availablePositions: List<ManageTradeBlockPosition>,
    val teamNeeds: List<ManageTradeBlockPosition>,
    val categoryNeeds: List<ManageTradeBlockCategories>,
    val comment: String?,
    val postToMessageBoard: Boolean,
    val showClearButton: Boolean
) {
    companion object {
        fun buildViewData(
            body: TradeBlocksBody?,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): ManageTradeBlockViewData {
            val offeringList = body?.my_team?.offered

            // A player counts as on the block when its id appears among the offered players; with
            // no offered list, no player is marked.
            val players = body?.all_my_players?.map { player ->
                ManageTradeBlockPlayerViewData.buildViewData(
                    player = player,
                    isOnTheBlock = offeringList?.map { it.id }?.contains(player.id) ?: false
                )
            } ?: listOf()

            // A position with a null abbrev is kept with an empty position and label rather than
            // dropped.
            val availablePositions = body?.all_positions?.let { positions ->
                val offeringPositions = body.my_team?.offered_pos ?: listOf()
                positions.map {
                    ManageTradeBlockPosition(
                        position = it.abbrev ?: "",
                        label = it.short_abbrev ?: "",
                        selected = offeringPositions.contains(it.abbrev)
                    )
                }
            } ?: listOf()

            // Built from the same all_positions list as availablePositions, so both lists line up
            // entry for entry and differ only in using needs_pos to mark selection.
            val teamNeeds = body?.all_positions?.let { positions ->
                val needingPositions = body.my_team?.needs_pos ?: listOf()
                positions.map {
                    ManageTradeBlockPosition(
                        position = it.abbrev ?: "",
                        label = it.short_abbrev ?: "",
                        selected = needingPositions.contains(it.abbrev)
                    )
                }
            } ?: listOf()

            // Unlike positions, categories with a null abbrev are dropped by mapNotNull.
            val categoryNeeds = body?.all_categories?.mapNotNull { category ->
                category.abbrev?.let {
                    // The label falls back to the raw abbrev when there is no mapping table or no
                    // entry for it, so abbrev X with no mapping shows as X.
                    val formattedAbbrev = body.stat_label_mappings?.getOrDefault(it, it) ?: it
                    val isSelected =
                        body.my_team?.needs_cat?.contains(it) ?: false
                    ManageTradeBlockCategories(
                        category = it,
                        label = formattedAbbrev,
                        selected = isSelected
                    )
                }
            } ?: listOf()

            // Clearing is offered once anything on the block is set
            val showClearButton =
                players.any { it.isOnTheBlock } || availablePositions.any { it.selected } || teamNeeds.any { it.selected } || categoryNeeds.any { it.selected } || body?.my_team?.comment.isNullOrEmpty()
                    .not()

            // postToMessageBoard always starts as false, whatever the body holds.
            return ManageTradeBlockViewData(
                sport = fantasyTeam?.sport,
                players = players,
                availablePositions = availablePositions,
                teamNeeds = teamNeeds,
                categoryNeeds = categoryNeeds,
                comment = body?.my_team?.comment,
                postToMessageBoard = false,
                showClearButton = showClearButton
            )
        }
    }
}
