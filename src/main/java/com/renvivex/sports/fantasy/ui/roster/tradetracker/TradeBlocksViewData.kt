/*
 * Turns a possibly null TradeBlocksBody into the complete display state for the trade block
 * screen. The companion builder first decides whether the user's team and any opponent have a
 * filled-in block. It then maps every offered player once and buckets the results by position.
 * Team rows and the players section are built by their own builders from the same inputs. With a
 * null body, lists come out empty, the player count is zero, and both the setup and the
 * no-active-blocks flags are true.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.TradeBlocksBody

data class TradeBlocksViewData(
    val sport: String?,
    val showSetupTradeBlock: Boolean,
    val showNoActiveTradeBlocks: Boolean,
    val numberOfPlayers: Int,
    val playersOnTheBlock: Map<String, List<PlayerOnTheBlockViewItem>>,
    val playersOnTheBlockSectionViewData: PlayersOnTheBlockSectionViewData,
    val teamRowsSectionViewData: TeamRowsSectionViewData
)  {
    companion object{
        /**
         * Accepts a null body or team: each missing list or map falls back to empty, and sport
         * stays null when there is no team.
         */
        fun buildViewData(
            body:TradeBlocksBody?,
            context: Context,
            fantasyTeam: FantasyTeam?
        ): TradeBlocksViewData{
            val myTeam  = body?.my_team
            // A team counts as having a trade block when any of its block fields is filled in
            val myTeamExists = myTeam != null && (
                    !myTeam.offered.isNullOrEmpty() ||
                            !myTeam.offered_pos.isNullOrEmpty() ||
                            !myTeam.needs_pos.isNullOrEmpty() ||
                            !myTeam.needs_cat.isNullOrEmpty() ||
                            !myTeam.comment.isNullOrEmpty()
                    )
            // Uses the same five-field test as for my team and is true if at least one opponent
            // passes; a null opponents list gives false.
            val opponentsExist = body?.opponents?.any{
                !it.offered.isNullOrEmpty() ||
                        !it.offered_pos.isNullOrEmpty() ||
                        !it.needs_pos.isNullOrEmpty() ||
                        !it.needs_cat.isNullOrEmpty() ||
                        !it.comment.isNullOrEmpty()
            }?:false

            // Each raw player is mapped with the full opponents list, and the mapped list is
            // reused for both the position buckets and the section data.
            val allOfferedPlayers = body?.all_offered_players?.map { rawPlayer ->
                PlayerOnTheBlockViewItem.buildViewData(
                    player = rawPlayer,
                    fantasyTeam = fantasyTeam,
                    opponents = body.opponents ?: emptyList(),
                )

            }?: emptyList()
            // Players grouped by position, with every offered player under "All Positions"
            val playersOnTheBlock = mutableMapOf<String, List<PlayerOnTheBlockViewItem>>()
                // The combined bucket is added first, so it exists even when all_positions is null
                // or empty, and it comes first in the map's insertion order.
                playersOnTheBlock["All Positions"] = allOfferedPlayers
                body?.all_positions?.forEach { position ->
                    val posAbbrev = position.abbrev
                    if(posAbbrev != null){
                        // Matching is per exact comma-separated token: with eligiblePositions
                        // "SS,2B" a player goes under "SS" and "2B" but not "B", so one player can
                        // appear in several buckets.
                        val posPlayers = allOfferedPlayers.filter {
                            it.eligiblePositions
                                .split(",")
                                .contains(posAbbrev)
                        }
                        // A repeated abbreviation overwrites the earlier entry with an identical
                        // filter result.
                        playersOnTheBlock[posAbbrev] = posPlayers
                    }
                }
            // A team whose block fields are all empty is passed as null, so the row builder gets
            // the same input as when my_team is absent.
            val myTeamForRowInit = if(myTeamExists) myTeam else null
            val statLabelMappings = body?.stat_label_mappings ?: emptyMap()
            val flexMappings = body?.flex_mappings ?: emptyMap()
            val opponents = body?.opponents ?: emptyList()

            val teamRowSectionViewData = TeamRowsSectionViewData.buildViewData(
                myTeam = myTeamForRowInit,
                opponents = opponents,
                flexPositionMapping = flexMappings,
                categoryMappings = statLabelMappings,
                fantasyTeam = fantasyTeam,
                context = context
            )


            return TradeBlocksViewData(
                sport = fantasyTeam?.sport,
                showSetupTradeBlock = !myTeamExists,
                showNoActiveTradeBlocks = !myTeamExists && !opponentsExist,
                numberOfPlayers = body?.all_offered_players?.size ?: 0,
                playersOnTheBlock = playersOnTheBlock,
                playersOnTheBlockSectionViewData = PlayersOnTheBlockSectionViewData.buildViewData(
                    positions = body?.all_positions ?: emptyList(),
                    players = allOfferedPlayers,
                    groupedPlayers = playersOnTheBlock
                ),
                teamRowsSectionViewData = teamRowSectionViewData
            )
        }
    }
}
