/*
 * Turns a pending add/drop record from the roster repository into the row model for the
 * commissioner review list. Each row pairs the shared AddDropInfo with the submitting team's name,
 * its priority and the commissioner's current decision. buildAddDropInfo fills the fixed fields
 * and hands off to buildAddDropItems. That method emits one AddDropItem per added player, then one
 * per dropped player, and maps the record's action code to a drop-side action through
 * getDropPlayerAction.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.repository.roster.PendingAddDrop
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropAction
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropInfo
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropItem
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.AddDropStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

/**
 * commishDecision defaults to UNDECIDED. The view model never mutates a row; it replaces rows with
 * copies that carry the new decision.
 */
data class AddDropInfoForCommishReview(
    val teamName: String,
    val priority: String,
    val addDropInfo: AddDropInfo,
    val commishDecision: CommishDecisionType = CommishDecisionType.UNDECIDED
) {
    companion object {
        /**
         * Every entry built here starts as PENDING with no bid and no menu options, whatever the
         * source record holds.
         */
        fun buildAddDropInfo(pendingAddDrop: PendingAddDrop, context: Context, sport: String?) = AddDropInfo(
            id = pendingAddDrop.id,
            priority = pendingAddDrop.priority,
            status = AddDropStatus.PENDING,
            additionalInfo = formatTimestamp(pendingAddDrop.timestamp),
            additionalInfoLabel = context.getString(R.string.pending_add_drops_submitted),
            bid = null,
            menuOptions = emptyList(),
            addDropItems = buildAddDropItems(sport, pendingAddDrop)
        )

        /**
         * Added players come first, then dropped ones. A null add or drop list contributes
         * nothing, so a record with neither yields an empty list. Only drop entries take the
         * record-level action; adds are always ADD.
         */
        private fun buildAddDropItems(sport : String?, data: PendingAddDrop): List<AddDropItem> {
            val itemList = mutableListOf<AddDropItem>()
            data.add_players?.forEach { player ->
                itemList.add(AddDropItem(
                    playerId = player.id,
                    playerName = player.fullname,
                    position = player.position,
                    proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(sport)?.lowercase(Locale.ROOT),
                    teamAbbr = player.proTeam,
                    rosterStatus = getRosterStatus(player),
                    action = AddDropAction.ADD
                ))
            }
            data.drop_players?.forEach { player ->
                itemList.add(AddDropItem(
                    playerId = player.id,
                    playerName = player.fullname,
                    position = player.position,
                    proLeagueAbbr = FantasyDataUtils.getProLeagueAbbr(sport)?.lowercase(Locale.ROOT),
                    teamAbbr = player.proTeam,
                    rosterStatus = getRosterStatus(player),
                    action = getDropPlayerAction(data.action, sport)
                ))
            }

            return itemList
        }

        /**
         * Maps the record's action code for drop entries. "ir" gives MOVE_TO_IL when sport is
         * exactly "baseball" and MOVE_TO_IR otherwise, "ml" gives MOVE_TO_MINORS, and null or any
         * other code gives DROP. For example, action "ir" with sport "football" yields MOVE_TO_IR.
         */
        private fun getDropPlayerAction(action:String?, sport:String?) : AddDropAction {
            return when (action) {
                ADD_DROP_ACTION_INJURED -> if (sport == "baseball") AddDropAction.MOVE_TO_IL else AddDropAction.MOVE_TO_IR
                ADD_DROP_ACTION_MINORS-> AddDropAction.MOVE_TO_MINORS
                else -> AddDropAction.DROP
            }
        }

        /**
         * Renders the submission time with this pattern, for example "Mon, Jan 5, 3:07 PM" in an
         * English locale. Parsing and null handling are left to FantasyDataUtils.formatEpochTime.
         */
        private fun formatTimestamp(timestamp: String?): String? =
            FantasyDataUtils.formatEpochTime(timestamp, "EEE, MMM d, h:mm a", null)

        private const val ADD_DROP_ACTION_INJURED = "ir"
        private const val ADD_DROP_ACTION_MINORS = "ml"
    }
}
