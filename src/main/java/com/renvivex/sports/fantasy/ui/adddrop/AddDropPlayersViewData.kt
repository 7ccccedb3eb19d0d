/*
 * Builds the screen state for an add/drop transaction, either from a roster on the selection page
 * or from a compare-players response on the review page. Both builders return a flat, ordered list
 * of section headers, player rows, dividers, spacers, instructions and waiver input items, along
 * with per-column alignment and width. The selection builder puts the add player first, then the
 * instructions, then every non-adding roster section as a drop candidate. The review builder shows
 * one add player and one drop player, and adds a bid card when the league uses FAB and the add
 * player is on waivers.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.getColumnWidthOrDefault
import com.renvivex.sports.fantasy.repository.league.ComparePlayersRoot
import com.renvivex.sports.fantasy.repository.roster.RosterColumnSettings
import com.renvivex.sports.fantasy.ui.roster.Roster
import com.renvivex.sports.fantasy.ui.roster.RosterSectionType
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.parseBoolean

import java.util.Locale

/**
 * Immutable screen state. The FAB fields are only ever non-null when built by
 * buildViewDataForReview, and isHidingItems is never set by either builder here.
 */
data class AddDropPlayersViewData(
    val rows: List<AddDropViewItem>,
    val columnInfo: List<AddDropColumnInfo>,
    val lineupPoint: String?,
    val hasMadeASelection: Boolean,
    val isRosterFull: Boolean,
    val addPlayerIsOnWaivers: Boolean,
    val addPlayerIsLocked: Boolean,
    val fabMinimumAmount: Int?,
    val fabRemainingBudget: Int?,
    val isHidingItems: Boolean = false
) {
    companion object {
        /**
         * For an Add Drop page
         */
        fun buildViewData(
            context: Context,
            roster: Roster,
            columnSettings: List<RosterColumnSettings>,
            isDaily: Boolean,
            showNextGame: Boolean,
            lineupPoint: String?,
            dropPlayerId: String?,
            dropType: DropType?
        ): AddDropPlayersViewData {
            // Final row order is the add header and player, then a spacer, then the instructions,
            // then the drop sections.
            val rows = mutableListOf<AddDropViewItem>()
            val addSection = roster.rosterSections.find { it.type == RosterSectionType.ADDING() }
            if (addSection != null) {
                rows.add(AddDropViewItem.AddDropSectionHeader(addSection.title))
                // Only the first player of the adding section is shown. The header is still added
                // when that section has no players.
                val player = addSection.players.firstOrNull()
                if (player != null) {
                    rows.add(
                        AddDropViewItem.AddDropPlayerRow(
                            rosterPlayer = player,
                            addDropSectionType = AddDropSectionType.ADD_PLAYER,
                            isDaily = isDaily,
                            showNextGame = showNextGame
                        )
                    )
                }
            }
            // Drop rows are buffered apart from rows because the instructions go before them and
            // depend on totalCount, which is only known after this loop.
            val dropRows = mutableListOf<AddDropViewItem>()
            // Counts only slots holding a player, so empty slots do not push the roster toward
            // full.
            var totalCount = 0
            roster.rosterSections.filter { it.type != RosterSectionType.ADDING() }
                .forEach { section ->
                    val playerRows = mutableListOf<AddDropViewItem.AddDropPlayerRow>()
                    section.players.forEach { player ->
                        if (player.player != null) {
                            totalCount++
                        }
                        // mark the already chosen drop player as being dropped
                        val playerToUse = if (dropPlayerId != null && dropPlayerId == player.player?.id) {
                            // copy returns a new row object, so the roster passed in keeps its
                            // original selectedForSwap value.
                            player.copy(selectedForSwap = true)
                        } else {
                            player
                        }
                        playerRows.add(
                            AddDropViewItem.AddDropPlayerRow(
                                rosterPlayer = playerToUse,
                                addDropSectionType = AddDropSectionType.DROP_PLAYER,
                                isDaily = isDaily,
                                showNextGame = showNextGame,
                                dropType = dropType
                            )
                        )
                    }
                    // A section whose players list is empty gets no header at all.
                    if (playerRows.isNotEmpty()) {
                        dropRows.add(AddDropViewItem.AddDropSectionHeader(section.title))
                        dropRows.addAll(playerRows)
                    }
                }
            // For example, with maxRosterSize 15 and 15 filled slots, 15 >= 15 marks the roster
            // full and selects the "full" instructions.
            val isRosterFull = totalCount >= roster.maxRosterSize
            rows.add(AddDropViewItem.AddDropSpacer)
            rows.add(
                AddDropViewItem.AddDropInstructions(
                    instructions = if (isRosterFull) {
                        context.getString(R.string.add_drop_choose_instructions_full)
                    } else {
                        context.getString(R.string.add_drop_choose_instructions_not_full)
                    }
                )
            )
            rows.addAll(dropRows)
            val columnInfo = columnInfoFromColumnSettings(columnSettings)
            // hasMadeASelection is true whenever a drop player id was passed, even if no row
            // matched it.
            return AddDropPlayersViewData(
                rows = rows,
                columnInfo = columnInfo,
                lineupPoint = lineupPoint,
                hasMadeASelection = dropPlayerId != null,
                isRosterFull = isRosterFull,
                addPlayerIsOnWaivers = addSection?.players?.firstOrNull()?.player?.on_waivers.parseBoolean(),
                addPlayerIsLocked = addSection?.players?.firstOrNull()?.player?.is_locked.parseBoolean(),
                fabMinimumAmount = null,
                fabRemainingBudget = null
            )
        }

        /**
         * For the Review page
         */
        fun buildViewDataForReview(
            context: Context,
            comparePlayers: ComparePlayersRoot?,
            addDropProposal: AddDropProposal,
            isFab: Boolean
        ): AddDropPlayersViewData {
            val rows = mutableListOf<AddDropViewItem>()
            val showNextGame = comparePlayers?.show_next_game.parseBoolean()
            // Only the exact string "daily" counts as daily. A null response or any other value
            // gives false.
            val isDaily =
                comparePlayers?.rules?.transactions?.lineup_effective == "daily"
            val columnInfo =
                columnInfoFromColumnSettings(comparePlayers?.column_settings ?: emptyList())
            // Players are picked by position: the first player of section 0 is the add player, and
            // the first player of section 1 is the drop player. A missing section or player yields
            // null and its block is skipped.
            val addComparePlayer =
                comparePlayers?.sections?.getOrNull(0)?.transaction_players?.getOrNull(0)
            val dropComparePlayer =
                comparePlayers?.sections?.getOrNull(1)?.transaction_players?.getOrNull(0)
            val waiverSettings = comparePlayers?.waiver_settings

            // These keep their defaults (null or false) when the response lacks the matching data,
            // and they flow straight into the result.
            var remainingBudget: Int? = null
            var minimumBid: Int? = null
            var addPlayerIsOnWaivers = false
            var addPlayerIsLocked = false

            // The waiver and lock flags are set here so the waiver card check below can use them.
            if (addComparePlayer != null) {
                addPlayerIsOnWaivers = addComparePlayer.player?.on_waivers.parseBoolean()
                addPlayerIsLocked = addComparePlayer.player?.is_locked.parseBoolean()
                rows.add(
                    AddDropViewItem.AddDropSectionHeader(
                        title = context.getString(R.string.add_drop_player_to_add)
                            .uppercase(Locale.ROOT)
                    )
                )
                rows.add(AddDropViewItem.AddDropDivider())
                rows.add(
                    AddDropViewItem.AddDropPlayerRow(
                        rosterPlayer = RosterTablePlayer.fromTransactionPlayer(addComparePlayer),
                        addDropSectionType = AddDropSectionType.ADD_PLAYER,
                        isDaily = isDaily,
                        showNextGame = showNextGame,
                        dropType = null
                    )
                )
            }
            if (dropComparePlayer != null) {
                // solitary player in drop section
                val dropSectionHeaderTextId = when (addDropProposal.dropType) {
                    DropType.MOVE_TO_IR -> R.string.add_drop_move_to_ir
                    DropType.MOVE_TO_IL -> R.string.add_drop_move_to_il
                    DropType.MOVE_TO_MINORS -> R.string.add_drop_move_to_minors
                    else -> R.string.add_drop_player_to_drop
                }
                // Unlike the add block, the drop header has a divider both above and below it,
                // which separates it from the add player row.
                rows.add(AddDropViewItem.AddDropDivider())
                rows.add(
                    AddDropViewItem.AddDropSectionHeader(
                        title = context.getString(
                            dropSectionHeaderTextId
                        ).uppercase(Locale.ROOT)
                    )
                )
                rows.add(AddDropViewItem.AddDropDivider())
                rows.add(
                    AddDropViewItem.AddDropPlayerRow(
                        rosterPlayer = RosterTablePlayer.fromTransactionPlayer(dropComparePlayer),
                        addDropSectionType = AddDropSectionType.DROP_PLAYER,
                        isDaily = isDaily,
                        showNextGame = showNextGame,
                        dropType = addDropProposal.dropType
                    )
                )
            }

            // The bid card appears only when waiver settings exist, the league uses FAB, and the
            // add player is on waivers. Otherwise both FAB amounts stay null.
            if (waiverSettings != null) {
                if (isFab && addPlayerIsOnWaivers) {
                    // A missing amount is treated as "$0", which parses to 0. For example, "$12"
                    // becomes 12.
                    remainingBudget = getDollarAmount(waiverSettings.budget_remaining ?: "$0")
                    minimumBid = getDollarAmount(waiverSettings.minimum_bid ?: "$0")
                    rows.add(AddDropViewItem.AddDropSpacer)
                    rows.add(
                        AddDropViewItem.AddDropWaiverCardTitle
                    )
                    // A bid already stored in the proposal takes precedence. Otherwise the parsed
                    // minimum is used: with no bid and minimum_bid "$3", the field starts at "3".
                    rows.add(
                        AddDropViewItem.AddDropWaiverInput(
                            minimumBidAmount = addDropProposal.bid ?: minimumBid.toString(),
                            minimumBidString = context.getString(
                                R.string.add_drop_waiver_minimum_offer,
                                waiverSettings.minimum_bid
                            ),
                            remainingBudgetString = context.getString(
                                R.string.add_drop_fab_remaining_budget,
                                waiverSettings.budget_remaining
                            )
                        )
                    )
                }
            }

            // lineupPoint is not used on the review page.
            return AddDropPlayersViewData(
                rows = rows,
                columnInfo = columnInfo,
                lineupPoint = null,
                hasMadeASelection = true, // review page assumes a selection.
                isRosterFull = false, // review page has no check for this.
                addPlayerIsOnWaivers = addPlayerIsOnWaivers,
                addPlayerIsLocked = addPlayerIsLocked,
                fabMinimumAmount = minimumBid,
                fabRemainingBudget = remainingBudget,
            )
        }

        /**
         * Every "$" is removed before parsing. Any other non-digit text left over, such as a
         * comma, makes toInt throw NumberFormatException.
         */
        private fun getDollarAmount(amount: String): Int {
            return amount.replace("$", "").toInt()
        }

        /**
         * Produces exactly one AddDropColumnInfo per column setting, in the same order.
         */
        private fun columnInfoFromColumnSettings(columnSettings: List<RosterColumnSettings>): List<AddDropColumnInfo> {
            return columnSettings.mapIndexed { index, column ->
                // first column fills the remaining space, the others get a fixed width
                val columnWidth = when (index) {
                    0 -> ColumnWidth.PercentRemainingSpace(5, 268)
                    else -> ColumnWidth.Pixel(50)
                }

                // Alignment falls back to ALIGN_END when the setting's text is not recognised. A
                // width given in the settings goes through getColumnWidthOrDefault with the
                // index-based width as the default, and that default is used directly when no
                // width is given.
                AddDropColumnInfo(
                    alignment = CellAlignment.fromString(column.align) ?: CellAlignment.ALIGN_END,
                    width = column.width?.let { getColumnWidthOrDefault(it, columnWidth) } ?: columnWidth
                )
            }
        }
    }
}
