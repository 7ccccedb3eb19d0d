/*
 * Builds the flat list of rows for the manage-roster screen in a fixed order: warnings with a
 * spacer, an instruction message, the player rows, then an options header and one row per extra
 * option. Each part is optional. Dividers are then interleaved into that list. The column info is
 * taken from the player data, or left empty when there is none.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.R

data class ManageRosterViewData(
    val rosterItems: List<RosterViewItem>,
    val playerRowColumnInfo: List<RosterColumnInfo>,
) {
    companion object {
        fun buildViewData(
            context: Context,
            rosterPlayersViewData: RosterPlayersViewData?,
            addMessage: Boolean = true,
            hasSelectedPlayer: Boolean = false,
            additionalOptions: List<AdditionalRosterOption> = emptyList(),
            rosterWarnings: List<String> = emptyList(),
            isCommishEditLineup: Boolean,
            ): ManageRosterViewData {
            val items = mutableListOf<RosterViewItem>()
            // The spacer is added only together with the warnings, so an empty warning list adds
            // neither row.
            if (rosterWarnings.isNotEmpty()) {
                items.add(RosterViewItem.RosterWarnings(rosterWarnings))
                items.add(RosterViewItem.Spacer)
            }
            if (addMessage) {
                items.add(RosterViewItem.ManageRosterMessage(
                    when {
                        // A selected player takes precedence, so the commissioner text shows only
                        // when no player is selected.
                        hasSelectedPlayer -> context.getString(R.string.manage_roster_message_choose_option)
                        isCommishEditLineup -> context.getString(R.string.manage_roster_message_tap_position_commish)
                        else -> context.getString(R.string.manage_roster_message_tap_position)
                    }
                ))
            }
            if (rosterPlayersViewData != null) {
            // A commissioner editing the lineup may move any player, so lock state is cleared
            if (isCommishEditLineup) {
                rosterPlayersViewData.rows.forEach {
                // This sets the flag on the player objects passed in, so the cleared lock state is
                // also seen by any other holder of rosterPlayersViewData.
                if (it is RosterViewItem.RosterPlayerRow) it.rosterPlayer.player?.is_locked = null
            }
            }
                items.addAll(rosterPlayersViewData.rows)
            }
            if (additionalOptions.isNotEmpty()) {
                items.add(RosterViewItem.AdditionalOptionsHeader)
                // Each option is wrapped in its own row, keeping the order of additionalOptions.
                items.addAll(additionalOptions.map { RosterViewItem.AdditionalOption(it) })
            }

            // Insert dividers after most rows, except the last item and a player row directly before the options header
            val chunked = mutableListOf<RosterViewItem>()
            items.forEachIndexed { index, item ->
                chunked.add(item)
                // Checking for the last index first stops items[index + 1] from reading past the
                // end. Example: Message, Player A, Player B, OptionsHeader, Option X gives
                // Message, Divider, A, Divider, B, OptionsHeader, Divider, X.
                val isRowThatNeedsDivider = item is RosterViewItem.RosterPlayerRow && (index >= items.size - 1 || items[index + 1] !is RosterViewItem.AdditionalOptionsHeader)
                        || item is RosterViewItem.RosterSectionHeader || item is RosterViewItem.ManageRosterMessage
                        || item is RosterViewItem.AdditionalOptionsHeader || item is RosterViewItem.AdditionalOption
                val isLastItem = index == items.size - 1
                // Warnings and Spacer rows never get a divider, and the final row never gets one
                // either.
                if (isRowThatNeedsDivider && !isLastItem) {
                    chunked.add(RosterViewItem.Divider)
                }
            }
            return ManageRosterViewData(
                rosterItems = chunked,
                playerRowColumnInfo = rosterPlayersViewData?.columnInfo ?: emptyList(),
            )
        }
    }
}
