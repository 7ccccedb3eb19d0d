/*
 * Turns roster, draft-pick and trade-comparison data into one flat, ordered list of TradeViewItem
 * rows plus per-column layout for the trade flow screens. buildViewData lays out roster sections
 * and optional draft picks, and flags and counts any player or pick whose ID appears in a
 * TradeProposal. buildViewDataForComparison and buildViewDataForPendingTrade build per-side review
 * sections from a ComparePlayersRoot, place TradeDivider rows between entries with similar rules,
 * and finish with a comment row. Every builder sends its column settings through
 * columnInfoFromColumnSettings. The builders keep no state between calls; each one fills only
 * local lists and counters.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.getColumnWidthOrDefault
import com.renvivex.sports.fantasy.repository.league.ComparePlayersRoot
import com.renvivex.sports.fantasy.repository.roster.RosterColumnSettings
import com.renvivex.sports.fantasy.repository.roster.TradeFlowDraftPicks
import com.renvivex.sports.fantasy.ui.roster.Roster
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.ReviewPendingTradeComment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeComment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeDivider
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeDraftHeader
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeDraftItem
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeDraftRow
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradePlayerRow
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeSectionHeader
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem.TradeSpacer
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Holds the result the builders return: rows in display order, one TradeColumnInfo per column
 * setting in the same order, and the counters the builders computed; the builders here leave
 * isHidingItems at false, and only buildViewDataForComparison sets initialComment.
 */
data class TradePlayersViewData(
    val rows: List<TradeViewItem>,
    val columnInfo: List<TradeColumnInfo>,
    // Number of players shown in the list
    val playerCount: Int,
    val lineupPoint: String?,
    // Number of selected players and draft picks
    val selectedCount: Int,
    // Comment included with the trade proposal
    val initialComment: String? = null,
    val isHidingItems: Boolean = false,
) {
    companion object {
        /**
         * Both review builders match these against the uppercased server section title, so "Trade
         * For" also matches; the comparison builder also uses them as header text when it has no
         * compare data.
         */
        private const val TRADE_FOR_TITLE = "TRADE FOR"
        private const val TRADE_AWAY_TITLE = "TRADE AWAY"

        /**
         * Builds the selection list: each non-empty roster section becomes a header followed by
         * its player rows, then draft picks are appended when draftPicks is non-null;
         * selectedCount is selected players plus selected picks across all years.
         */
        fun buildViewData(
            context: Context,
            roster: Roster,
            columnSettings: List<RosterColumnSettings>,
            isDaily: Boolean,
            showNextGame: Boolean,
            lineupPoint: String?,
            draftPicks: TradeFlowDraftPicks?,
            tradeProposal: TradeProposal,
        ): TradePlayersViewData {
            val items = mutableListOf<TradeViewItem>()
            // totalPlayers counts only rows with a non-null player, so empty slots are shown but
            // not counted; totalSelected is shared by the player loop and both draft-pick loops.
            var totalPlayers = 0
            var totalSelected = 0

            roster.rosterSections.forEach { rosterSection ->
                val playerRows = mutableListOf<TradeViewItem>()
                // Null or unparseable projectedPoints count as 0, e.g. "12.5", "abc" and null sum
                // to 12.5.
                var totalProjected = 0f
                rosterSection.players.forEach { player ->
                    if (player.player != null) {
                        // Only count the player if they exist
                        ++totalPlayers
                    }

                    // Only a copy is flagged selectedForSwap, so the row objects inside the roster
                    // are left as they were.
                    var playerRow = player
                    // A player is selected when its ID is in either side's proposed list, and it
                    // is counted once even if both lists contain it.
                    if (
                        player.player?.id in tradeProposal.myTeamPlayerIds ||
                        player.player?.id in tradeProposal.otherTeamPlayerIds
                    ) {
                        // Find any players whose ID is in our selected set, and actually select them
                        playerRow = playerRow.copy(selectedForSwap = true)
                        ++totalSelected
                    }

                    // Map all roster rows to list so that each list item understands needed context
                    playerRows.add(TradePlayerRow(playerRow, isDaily, showNextGame))
                    // The projection sum reads the row as received, so the selection copy has no
                    // effect on it.
                    totalProjected += player.projectedPoints?.toFloatOrNull() ?: 0f
                }

                // Section projected:
                if (totalProjected < 1000) {
                    // Below 1000 the float format is used; at 1000 or more toInt truncates the
                    // value, e.g. 1234.7 becomes 1234.
                    context.getString(R.string.roster_section_header_proj_float, totalProjected)
                } else {
                    context.getString(R.string.roster_section_header_proj_int, totalProjected.toInt())
                }
                // A section whose player list is empty gets no header either, so it disappears
                // from the list completely.
                if (playerRows.isNotEmpty()) {
                    // Only add the section if it has rows (easy method to hide empty sections)
                    items.add(
                        TradeSectionHeader(
                            title = rosterSection.title,
                        )
                    )
                    items.addAll(playerRows)
                }
            }

            // A spacer and then the draft header separate the picks from the last roster section.
            if (draftPicks != null) {
                // Draft pick data is being provided, so insert.
                items.add(TradeSpacer)
                items.add(TradeDraftHeader(title = draftPicks.title))

                // Current-year picks get a subtitle with the round, a bullet and the pick number;
                // the row is built with current_year.year for every pick.
                draftPicks.current_year?.picks?.map { draftPick ->
                    val tradeProposalInMy = tradeProposal.myTeamDraftPicks.filter { it?.pickId == draftPick.pick_id }
                    val tradeProposalInOther = tradeProposal.otherTeamDraftPicks.filter { it?.pickId == draftPick.pick_id }
                    // A pick is selected when its pick_id matches an entry in either team's
                    // proposed picks; duplicate matches still add only one to totalSelected.
                    val isSelected = (tradeProposalInMy.isNotEmpty() || tradeProposalInOther.isNotEmpty())
                    if (isSelected) {
                        ++totalSelected
                    }

                    items.add(
                        TradeDraftItem(
                            year = draftPicks.current_year.year,
                            round = draftPick.round,
                            number = draftPick.number,
                            pickId = draftPick.pick_id,
                            subtitle = context.getString(R.string.draft_pick_subtitle, draftPick.round) +
                                    " ${context.getString(R.string.bullet)} " +
                                    context.getString(R.string.draft_pick_subtitle_extra, draftPick.number),
                            isSelected = isSelected,
                        )
                    )
                }

                // Future-year picks use the same selection rule as current-year picks, but their
                // subtitle shows only the round.
                draftPicks.future_years?.forEach { draftYear ->
                    draftYear.picks?.map { draftPick ->
                        val tradeProposalInMy = tradeProposal.myTeamDraftPicks.filter { it?.pickId == draftPick.pick_id }
                        val tradeProposalInOther = tradeProposal.otherTeamDraftPicks.filter { it?.pickId == draftPick.pick_id }
                        val isSelected = (tradeProposalInMy.isNotEmpty() || tradeProposalInOther.isNotEmpty())
                        if (isSelected) {
                            ++totalSelected
                        }

                        items.add(
                            TradeDraftItem(
                                year = draftYear.year,
                                round = draftPick.round,
                                number = draftPick.number,
                                pickId = draftPick.pick_id,
                                subtitle = context.getString(R.string.draft_pick_subtitle, draftPick.round),
                                isSelected = isSelected,
                            )
                        )
                    }
                }
            }

            // Map column settings to column info:
            val columnInfo = columnInfoFromColumnSettings(columnSettings)
            // initialComment and isHidingItems keep their defaults in this builder.
            return TradePlayersViewData(
                rows = items,
                columnInfo = columnInfo,
                playerCount = totalPlayers,
                lineupPoint = lineupPoint,
                selectedCount = totalSelected,
            )
        }

        /**
         * Builds the review list for a proposal; draft pick rows always come from tradeProposal,
         * while players, section titles and columns come from comparePlayers when it is present.
         */
        fun buildViewDataForComparison(
            context: Context,
            comparePlayers: ComparePlayersRoot?,
            tradeProposal: TradeProposal,
        ): TradePlayersViewData {
            val processedRows = mutableListOf<TradeViewItem>()
            // Both sides are built before the null check because both the fallback layout and the
            // section loop use them.
            val forDraftPicks = buildDraftPicksForReview(
                context = context,
                sectionType = ReviewTradeSectionType.TRADE_FOR,
                tradeProposal = tradeProposal,
            )
            val awayDraftPicks = buildDraftPicksForReview(
                context = context,
                sectionType = ReviewTradeSectionType.TRADE_AWAY,
                tradeProposal = tradeProposal,
            )

            val showNextGame = comparePlayers?.show_next_game.parseBoolean()
            // The lineup counts as daily only for the exact value "daily"; it is false when any
            // link in the chain is null.
            val isLineupDaily =  comparePlayers?.rules?.transactions?.lineup_effective == "daily"

            // Fallback layout: a TRADE FOR header with a divider after every pick (the last one
            // too, so it sits above the TRADE AWAY header), then TRADE AWAY picks with dividers
            // only between them.
            if (comparePlayers == null) {
                // Without compare data, only the draft picks are shown
                processedRows.add(TradeSectionHeader(title = TRADE_FOR_TITLE))
                forDraftPicks.forEach { draft ->
                    processedRows.add(draft)
                    processedRows.add(TradeDivider())
                }

                processedRows.add(TradeSectionHeader(title = TRADE_AWAY_TITLE))
                // With three away picks the rows are pick, divider, pick, divider, pick.
                awayDraftPicks.forEachIndexed { index, draft ->
                    processedRows.add(draft)
                    if (index != awayDraftPicks.lastIndex) {
                        processedRows.add(TradeDivider())
                    }
                }

                processedRows.add(TradeSpacer)
                processedRows.add(TradeComment)

                // Players and columns are not available on this path, so the counts are zero and
                // columnInfo is empty.
                return TradePlayersViewData(
                    rows = processedRows,
                    columnInfo = emptyList(),
                    playerCount = 0,
                    lineupPoint = null,
                    selectedCount = 0,
                    initialComment = tradeProposal.comment,
                )
            }

            var playerCount = 0
            // With null sections, only the closing spacer and comment rows are added.
            comparePlayers.sections?.forEach { section ->
                val sectionType = when (section.title?.uppercase()) {
                    TRADE_FOR_TITLE -> ReviewTradeSectionType.TRADE_FOR
                    TRADE_AWAY_TITLE -> ReviewTradeSectionType.TRADE_AWAY
                    else -> ReviewTradeSectionType.TRADE_NEUTRAL
                }

                // Later used by .isNullOrEmpty() to check for trailing dividers
                val sectionSideDraftPicks = when (sectionType) {
                    // A null value here means "no picks", the same as an empty list, for the
                    // divider check below.
                    ReviewTradeSectionType.TRADE_FOR -> forDraftPicks
                    ReviewTradeSectionType.TRADE_AWAY -> awayDraftPicks
                    else -> null
                }

                // Every section begins with a header and a divider, even when it has no players or
                // picks.
                processedRows.add(TradeSectionHeader(title = section.title))
                processedRows.add(TradeDivider())
                section.transaction_players?.onEachIndexed { index, transactionPlayer ->
                    ++playerCount
                    processedRows.add(
                        TradePlayerRow(
                            rosterPlayer = RosterTablePlayer.fromTransactionPlayer(transactionPlayer),
                            isDaily = isLineupDaily,
                            showNextGame = showNextGame,
                            reviewTradeSectionType = sectionType,
                        )
                    )
                    // Add a trade divider only if (a) there are draft picks, (b) there are more
                    // players to display, or (c) we're in trade for
                    val isTradeFor = sectionType == ReviewTradeSectionType.TRADE_FOR
                    // Example: TRADE_AWAY with two players and no picks gives player, divider,
                    // player with nothing after; in TRADE_FOR every player is followed by a
                    // divider.
                    val hasDraftPicks = !sectionSideDraftPicks.isNullOrEmpty()
                    val hasNextPlayer = index != section.transaction_players.lastIndex
                    if (isTradeFor || hasDraftPicks || hasNextPlayer) {
                        processedRows.add(TradeDivider())
                    }
                }

                // Draft picks also add to playerCount here, so the count includes every player row
                // and every pick row shown.
                sectionSideDraftPicks?.forEachIndexed { draftIndex, draftPick ->
                    ++playerCount
                    processedRows.add(draftPick)
                    // Add a divider in trade for, or when another draft pick follows
                    if (sectionType == ReviewTradeSectionType.TRADE_FOR || draftIndex != sectionSideDraftPicks.lastIndex) {
                        processedRows.add(TradeDivider())
                    }
                }
            }

            // The spacer and the editable comment row always close the list, whatever the sections
            // contained.
            processedRows.add(TradeSpacer)
            processedRows.add(TradeComment)

            // Map column settings to column info:
            val columnInfo = columnInfoFromColumnSettings(comparePlayers.column_settings ?: emptyList())
            // Selection counts are not tracked on the review screen, so selectedCount is zero and
            // lineupPoint is null.
            return TradePlayersViewData(
                rows = processedRows,
                columnInfo = columnInfo,
                playerCount = playerCount,
                lineupPoint = null,
                selectedCount = 0,
                initialComment = tradeProposal.comment,
            )
        }

        /**
         * Builds the list for a pending trade only from comparePlayers: picks come from each
         * section's own draft_picks, isDaily is always false, and playerCount counts players but
         * not picks; a null comparePlayers gives an empty list with no columns.
         */
        fun buildViewDataForPendingTrade(context: Context, comparePlayers: ComparePlayersRoot?): TradePlayersViewData {
            val processedRows = mutableListOf<TradeViewItem>()
            var playerCount = 0

            val showNextGame = comparePlayers?.show_next_game.parseBoolean()

            comparePlayers?.sections?.forEach { section ->
                val sectionType = when (section.title?.uppercase()) {
                    TRADE_FOR_TITLE -> ReviewTradeSectionType.TRADE_FOR
                    TRADE_AWAY_TITLE -> ReviewTradeSectionType.TRADE_AWAY
                    else -> ReviewTradeSectionType.TRADE_NEUTRAL
                }

                // This is worked out from the section's own picks, so a section of any type,
                // TRADE_NEUTRAL included, can show picks.
                val hasDraftPicks = !section.draft_picks.isNullOrEmpty()

                processedRows.add(TradeSectionHeader(title = section.title))
                processedRows.add(TradeDivider())
                section.transaction_players?.onEachIndexed { index, transactionPlayer ->
                    ++playerCount
                    processedRows.add(
                        TradePlayerRow(
                            rosterPlayer = RosterTablePlayer.fromTransactionPlayer(transactionPlayer),
                            isDaily = false,
                            showNextGame = showNextGame,
                            reviewTradeSectionType = sectionType,
                        )
                    )
                    // Add a trade divider only if (a) there are draft picks, (b) there are more
                    // players to display, or (c) we're in trade for
                    val isTradeFor = sectionType == ReviewTradeSectionType.TRADE_FOR
                    val hasNextPlayer = index != section.transaction_players.lastIndex
                    // Same divider rule as in the comparison view: always in TRADE_FOR, otherwise
                    // only before another player or before this section's picks.
                    if (isTradeFor || hasNextPlayer || hasDraftPicks) {
                        processedRows.add(TradeDivider())
                    }
                }

                section.draft_picks?.forEachIndexed { draftIndex, draftPick ->
                    val subtitle = if (draftPick.number != null) {
                        context.getString(R.string.draft_pick_subtitle, draftPick.round) +
                        " ${context.getString(R.string.bullet)} " +
                        context.getString(R.string.draft_pick_subtitle_extra, draftPick.number)
                    } else {
                        // Without a pick number only the round is shown
                        context.getString(R.string.draft_pick_subtitle, draftPick.round)
                    }
                    // The row takes its pickId from the server pick's id, not from a proposal.
                    processedRows.add(
                        TradeDraftRow(
                            title = context.getString(R.string.draft_pick_title, draftPick.year),
                            subtitle = subtitle,
                            pickId = draftPick.id,
                            reviewTradeSectionType = sectionType,
                        )
                    )
                    // Add a divider in trade for, or when another draft pick follows
                    if (sectionType == ReviewTradeSectionType.TRADE_FOR || draftIndex != section.draft_picks.lastIndex) {
                        // The last pick of a TRADE_AWAY or TRADE_NEUTRAL section gets no trailing
                        // divider; in TRADE_FOR each pick gets one.
                        processedRows.add(TradeDivider())
                    }
                }
            }

            // Show the comment sent with the pending trade
            comparePlayers?.trade?.comment?.let { comment ->
                processedRows.add(TradeSpacer)
                // The read-only comment row and its spacer appear only when the trade carries a
                // non-null comment.
                processedRows.add(ReviewPendingTradeComment(comment = comment))
            }

            // Map column settings to column info:
            val columnInfo = columnInfoFromColumnSettings(comparePlayers?.column_settings ?: emptyList())
            // No initialComment is passed, since the pending comment is shown as its own row
            // above.
            return TradePlayersViewData(
                rows = processedRows,
                columnInfo = columnInfo,
                playerCount = playerCount,
                lineupPoint = null,
                selectedCount = 0,
            )
        }

        /**
         * Maps each proposed pick on one side to a TradeDraftRow; a null entry in the proposal
         * still yields a row, with null subtitle and pickId.
         */
        private fun buildDraftPicksForReview(
            context: Context,
            sectionType: ReviewTradeSectionType,
            tradeProposal: TradeProposal
        ) = when (sectionType) {
            ReviewTradeSectionType.TRADE_FOR -> {
                // Draft Picks come from Other Team
                tradeProposal.otherTeamDraftPicks.map {
                    TradeDraftRow(
                        title = context.getString(R.string.draft_pick_title, it?.year),
                        subtitle = it?.subtitle,
                        pickId = it?.pickId,
                        reviewTradeSectionType = sectionType,
                    )
                }
            }

            ReviewTradeSectionType.TRADE_AWAY -> {
                // Draft Picks come from My Team
                tradeProposal.myTeamDraftPicks.map {
                    TradeDraftRow(
                        title = context.getString(R.string.draft_pick_title, it?.year),
                        subtitle = it?.subtitle,
                        pickId = it?.pickId,
                        reviewTradeSectionType = sectionType,
                    )
                }
            }

            else -> {
                // Other types (TRADE_NEUTRAL) won't add
                emptyList()
            }
        }

        /**
         * Produces one TradeColumnInfo per setting in the same order; an empty settings list gives
         * an empty result.
         */
        private fun columnInfoFromColumnSettings(columnSettings: List<RosterColumnSettings>) =
        // Map column settings to column info:
            columnSettings.mapIndexed { index, setting ->
            // The first column takes a share of the remaining space, every other column a fixed width,
            // unless the setting provides its own width
                var columnWidth: ColumnWidth = when (index) {
                    // The first column takes 5 percent of the remaining space and is at least 268
                    // dp wide; every other column starts at 50 pixels.
                    0 -> ColumnWidth.PercentRemainingSpace(percent = 5, minWidthDps = 268)
                    else -> ColumnWidth.Pixel(50)
                }
                setting.width?.let {
                    // The positional width is passed as the default, so it still applies when the
                    // setting's width cannot be used.
                    columnWidth = getColumnWidthOrDefault(it, columnWidth)
                }
                // When fromString gives no alignment, the column falls back to ALIGN_END.
                val cellAlign = CellAlignment.fromString(setting.align) ?: CellAlignment.ALIGN_END
                TradeColumnInfo(
                    alignment = cellAlign,
                    width = columnWidth,
                )
            }
    }
}
