/*
 * Turns the server's pending add/drop response into ready-to-display data: a title, an optional
 * deadline subtitle, three row lists (pending, completed, awaiting commissioner approval) and an
 * optional waiver summary. buildViewData reads the policy once and derives the waiver and FAB
 * flags from it. It then maps each list with its own rules for status, label, bid and menu
 * options. Every row's players go through buildAddDropItems, which asks getDropPlayerAction how
 * the drop side should be labelled. When the body or one of its lists is null, the matching row
 * list comes out empty rather than null.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.repository.roster.PendingAddDrop
import com.renvivex.sports.fantasy.repository.roster.PendingAddDropBody
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * waiverOrderSummaryInfo is non-null exactly when isWaiversOrFab is true, and
 * showCommishReviewSummary needs both a commissioner user and a commissioner-approval policy.
 */
data class PendingAddDropsViewData(
    val title: String?,
    val subtitle: String?,
    val canReorder: Boolean,
    val waiverOrderSummaryInfo: WaiverOrderSummaryInfo?,
    val pendingAddDrops: List<AddDropInfo>,
    val processedAddDrops: List<AddDropInfo>,
    val commishReviewAddDrops: List<AddDropInfo>,
    val isWaiversOrFab: Boolean,
    val policy: String?,
    val showCommishReviewSummary: Boolean,
    val sport: String?,
) {
    companion object {
        /**
         * These are compared with == against PendingAddDrop.action, so they must match the
         * server's action strings exactly, including case.
         */
        private const val ADD_DROP_ACTION_INJURED = "ir"
        private const val ADD_DROP_ACTION_MINORS = "ml"
        /**
         * State values of completed entries: denied and lost map to REJECTED, granted and won map
         * to APPROVED.
         */
        private const val PROCESSED_STATE_DENIED = "denied"
        private const val PROCESSED_STATE_GRANTED = "granted"
        private const val PROCESSED_STATE_LOST = "lost"
        private const val PROCESSED_STATE_WON = "won"

        fun buildViewData(
            context: Context,
            sport: String?,
            isUserCommish: Boolean,
            pendingData: PendingAddDropBody?,
        ): PendingAddDropsViewData {
            // Every policy flag below comes from this one value, and the same value is passed
            // through unchanged as the view data's policy.
            val policy = pendingData?.add_drops?.policy

            val isWaivers = FantasyDataUtils.isWaiversPolicy(policy)
            val isFab = FantasyDataUtils.isFabPolicy(policy)
            val isFabAuto = FantasyDataUtils.isFabAutoPolicy(policy)

            // The waivers title is used when either the waivers flag or the FAB flag is set;
            // otherwise the generic title is used.
            val title = if (isWaivers || isFab) context.getString(R.string.title_pending_add_drops_waivers)
            else context.getString(R.string.title_pending_add_drops)

            // The subtitle is null unless the response carries a display deadline, which is
            // inserted into the formatted string.
            val subtitle = pendingData?.add_drops?.faab_deadline_display?.let { deadline ->
                context.getString(R.string.pending_add_drops_deadline_subtitle, deadline)
            }

            // Only waivers or FAB-auto policies label the time as a process date; a plain FAB
            // policy falls to the submitted label. This pairing must stay in step with the date
            // choice a few lines below.
            val timeLabel = when {
                isWaivers || isFabAuto -> context.getString(R.string.pending_add_drops_process_date)
                else -> context.getString(R.string.pending_add_drops_submitted)
            }

            val pendingAddDrops = pendingData
                ?.add_drops?.pending
                ?.map {
                    // A row that only drops players has nothing to edit, so it gets only WITHDRAW.
                    val hasAddPlayers = !it.add_players.isNullOrEmpty()
                    val date = when {
                        (isWaivers || isFabAuto) -> formatDate(it.process_date)
                        else -> formatTimestamp(it.timestamp)
                    }
                    // EDIT is offered only while faab_locked does not parse as true and the row
                    // adds at least one player. For example, with faab_locked "true", every row
                    // gets WITHDRAW alone.
                    val menuOptions =
                        if (!parseBoolean(pendingData.add_drops?.faab_locked) && hasAddPlayers)
                            listOf(PendingAddDropMenuOption.EDIT, PendingAddDropMenuOption.WITHDRAW)
                        else listOf(PendingAddDropMenuOption.WITHDRAW)

                    // Before waivers start on a process-date policy, show the message instead of the date
                    val message = if (!parseBoolean(it.waivers_started) && (isWaivers || isFabAuto))
                        // In this branch the row shows the server message; otherwise it shows the
                        // formatted date or timestamp chosen above.
                        it.message else date

                    // The bid gets a dollar sign in front, so a bid_amount of 12 becomes "$12"; a
                    // null bid stays null.
                    AddDropInfo(
                        id = it.id,
                        priority = it.priority,
                        status = AddDropStatus.PENDING,
                        additionalInfo = message,
                        additionalInfoLabel = timeLabel,
                        bid = it.bid_amount?.let { bidAmount -> "$$bidAmount" },
                        menuOptions = menuOptions,
                        addDropItems = buildAddDropItems(sport, it)
                    )
                } ?: emptyList()

            val processedAddDrops = pendingData
                ?.add_drops?.completed
                ?.map {
                    // Any state not listed above, including null, falls back to PENDING.
                    val status = when (it.state) {
                        PROCESSED_STATE_DENIED -> AddDropStatus.REJECTED
                        PROCESSED_STATE_WON -> AddDropStatus.APPROVED
                        PROCESSED_STATE_LOST -> AddDropStatus.REJECTED
                        PROCESSED_STATE_GRANTED -> AddDropStatus.APPROVED
                        else -> AddDropStatus.PENDING
                    }
                    // Completed rows always carry the fixed status label, and the server comment
                    // is the value shown beside it.
                    val date = context.getString(R.string.pending_add_drops_status)

                    AddDropInfo(
                        id = it.id,
                        priority = it.priority,
                        status = status,
                        additionalInfo = it.comment,
                        additionalInfoLabel = date,
                        bid = it.bid_amount?.let { bidAmount -> "$$bidAmount" },
                        menuOptions = emptyList(),
                        addDropItems = buildAddDropItems(sport, it)
                    )
                } ?: emptyList()

            // Rows awaiting commissioner approval carry only their players and have no info, bid
            // or menu.
            val commishReviewAddDrops = pendingData?.add_drops?.pending_approval
                ?.map {
                    AddDropInfo(
                        id = it.id,
                        priority = it.priority,
                        status = AddDropStatus.PENDING,
                        additionalInfo = null,
                        additionalInfoLabel = null,
                        bid = null,
                        menuOptions = emptyList(),
                        addDropItems = buildAddDropItems(sport, it)
                    )
                } ?: emptyList()

            return PendingAddDropsViewData(
                title = title,
                subtitle = subtitle,
                isWaiversOrFab = isWaivers || isFab,
                canReorder = parseBoolean(pendingData?.add_drops?.can_reorder),
                policy = pendingData?.add_drops?.policy,
                showCommishReviewSummary = isUserCommish && FantasyDataUtils.isCommishApprovePolicy(policy),
                waiverOrderSummaryInfo = if (isWaivers || isFab) {
                    // If waiver_order is missing, rank, maxRank and remainingBudget are all null,
                    // but the summary object is still built.
                    WaiverOrderSummaryInfo(
                        rank = pendingData?.waiver_order?.order,
                        maxRank = pendingData?.waiver_order?.num_teams,
                        remainingBudget = pendingData?.waiver_order?.remaining_budget,
                        isFab = isFab,
                        waiversStarted = parseBoolean(pendingData?.waivers_started)
                    )
                } else null,
                pendingAddDrops = pendingAddDrops,
                processedAddDrops = processedAddDrops,
                commishReviewAddDrops = commishReviewAddDrops,
                sport = sport,
            )
        }

        /**
         * Reads an eight-digit yyyyMMdd string and rewrites it as a short weekday, month and day.
         */
        private fun formatDate(date: String?): String? {
            return FantasyDataUtils.rearrangeDateStringRepresentation(
                date, "yyyyMMdd", "EEE, MMM d"
            )
        }

        /**
         * Formats the timestamp string through formatEpochTime, adding the hour and minutes with
         * AM/PM to the weekday and date.
         */
        private fun formatTimestamp(timestamp: String?): String? {
            return FantasyDataUtils.formatEpochTime(
                timestamp, "EEE, MMM d, h:mm a", null
            )
        }

        /**
         * All add items are appended before any drop items, so within a row the additions always
         * come first.
         */
        private fun buildAddDropItems(sport: String?, data: PendingAddDrop): List<AddDropItem> {
            val items = mutableListOf<AddDropItem>()
            data.add_players?.forEach {
                items.add(
                    AddDropItem(
                        playerId = it.id,
                        playerName = it.fullname,
                        proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(sport)?.lowercase(),
                        teamAbbr = it.proTeam,
                        position = it.position,
                        rosterStatus = getRosterStatus(it),
                        action = AddDropAction.ADD
                    )
                )
            }
            // Every drop player in one transaction gets the same action, because it comes from the
            // transaction's action and not from the player.
            data.drop_players?.forEach {
                items.add(
                    AddDropItem(
                        playerId = it.id,
                        playerName = it.fullname,
                        proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(sport)?.lowercase(),
                        teamAbbr = it.proTeam,
                        position = it.position,
                        rosterStatus = getRosterStatus(it),
                        action = getDropPlayerAction(data.action, sport)
                    )
                )
            }
            return items
        }

        /**
         * With "ir", baseball gets MOVE_TO_IL and every other sport (null included) gets
         * MOVE_TO_IR. With "ml", the result is MOVE_TO_MINORS. Any other value, including null,
         * gives DROP.
         */
        private fun getDropPlayerAction(dataAction: String?, sport: String?): AddDropAction {
            return when {
                dataAction == ADD_DROP_ACTION_INJURED -> {
                    when (sport) {
                        "baseball" -> AddDropAction.MOVE_TO_IL
                        else -> AddDropAction.MOVE_TO_IR
                    }
                }
                dataAction == ADD_DROP_ACTION_MINORS -> AddDropAction.MOVE_TO_MINORS
                else -> AddDropAction.DROP
            }
        }
    }
}
