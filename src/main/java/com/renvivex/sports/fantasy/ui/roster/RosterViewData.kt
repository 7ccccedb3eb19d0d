/*
 * Builds the flat, ordered list of rows a roster screen renders, along with the flags and alert
 * for the edit-lineup control. buildViewData adds rows in a fixed order: team header and actions,
 * keeper selection, table filters, warnings, player rows, then either a loading row or the policy
 * block and Sportsline footer. A second pass over that list inserts dividers. buildRosterActions
 * turns server menu items into RosterAction entries, and getRosterActionLabel supplies each
 * entry's localized label. Nothing is cached between calls, so each call rebuilds everything from
 * its arguments.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterActionsBody
import com.renvivex.sports.fantasy.repository.roster.RosterMenuItem
import com.renvivex.sports.fantasy.ui.common.FantasyAlert
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Immutable snapshot of one built roster screen; isLoading carries the addLoadingRow value the
 * snapshot was built with.
 */
data class RosterViewData(
    val teamRosterInfo: List<RosterViewItem>,
    val showEditLineup: Boolean,
    val enableEditLineup: Boolean,
    val selectedTeam: RosterViewItem.RosterTeam,
    val playerRowColumnInfo: List<RosterColumnInfo>,
    val editLineupAlert: FantasyAlert? = null,
    val proposeTradeAction: RosterAction?,
    val isLoading :Boolean= false
    ) {
    companion object {
        /**
         * Compared against the screen width in dp; a width above it gets the full pending label,
         * and a width at or below it gets the short one.
         */
        private const val PEND_LABEL_BREAK_POINT = 359
        fun buildViewData(context:Context,
                          selectedTeam: RosterViewItem.RosterTeam,
                          rosterActionsBody: RosterActionsBody?,
                          rosterTableViewFilters: RosterViewItem.RosterTableViewFilters?,
                          rosterKeeperSelection: RosterViewItem.KeeperSelection?,
                          rosterWarnings: List<String>,
                          rosterPlayersViewData: RosterPlayersViewData?,
                          fantasyTeam: FantasyTeam?,
                          addLoadingRow: Boolean = false,
                          draftInProgress: Boolean = false,
                          editLineupsRestrictedForLeague: Boolean = false,
                          editLineupsRestrictedForUser: Boolean = false,
                          addDropPolicy: String?,
                          rosterPolicyViewItem: RosterViewItem.RosterPolicies?
        ): RosterViewData {
            val teamRosterInfo = mutableListOf<RosterViewItem>()
            val rosterActions = rosterActionsBody?.roster_menu
            // When the body or its menu is null or empty, this yields null and skips both the team
            // component and the actions row, so the list then starts with whatever optional item
            // comes next.
            val proposeTradeAction = if (rosterActionsBody != null && rosterActions != null && rosterActions.isNotEmpty()) {
                // The cast holds because buildRosterActions has a single return, which builds a
                // RosterActions.
                val rosterActionsItem = buildRosterActions(
                    context,
                    rosterActions,
                    selectedTeam.teamId == fantasyTeam?.teamId,
                    addDropPolicy
                ) as RosterViewItem.RosterActions
                teamRosterInfo.add(
                    RosterViewItem.RosterTeamComponent(
                        selectedTeam,
                        selectedTeam.teamId == fantasyTeam?.teamId
                    )
                )
                teamRosterInfo.add(rosterActionsItem)
                // This is the first action whose actionType is propose_trade, or null if the menu
                // has none; it is exposed separately from the row list.
                rosterActionsItem.actions.find { it.actionType == "propose_trade" }

            } else {
                null
            }
            // A Spacer follows the keeper selection so the filters or player rows do not sit
            // directly under it.
            if (rosterKeeperSelection != null) {
                teamRosterInfo.add(rosterKeeperSelection)
                teamRosterInfo.add(RosterViewItem.Spacer)
            }
            if (rosterTableViewFilters != null) {
                teamRosterInfo.add(rosterTableViewFilters)
            }
            if (rosterWarnings.isNotEmpty()) {
                teamRosterInfo.add(RosterViewItem.RosterWarnings(rosterWarnings))
            }
            if (rosterPlayersViewData != null) {
                teamRosterInfo.addAll(rosterPlayersViewData.rows)
            }
            // While loading, the loading row takes the place of the policy block and the
            // Sportsline footer, so those appear only in a completed build.
            if (addLoadingRow) {
                teamRosterInfo.add(RosterViewItem.LoadingItem)
            } else {
                if(rosterPolicyViewItem != null) {
                    teamRosterInfo.add(RosterViewItem.Spacer)
                    teamRosterInfo.add(rosterPolicyViewItem)
                }
                teamRosterInfo.add(RosterViewItem.Sportsline)
            }

            // Shown only for the user's own team; when fantasyTeam is null the comparison is
            // against null, which is false unless selectedTeam.teamId is null too.
            val showEditLineup = selectedTeam.teamId == fantasyTeam?.teamId
            // Missing player data counts as zero players. For example, playerCount 0 with
            // addLoadingRow false disables editing, while addLoadingRow true enables it. The user
            // restriction does not disable editing; it only produces the alert below.
            val enableEditLineup = !editLineupsRestrictedForLeague && ((rosterPlayersViewData?.playerCount ?: 0) > 0 || addLoadingRow)

            // The draft check comes first, so if both flags are true only the draft-in-progress
            // alert is produced.
            val editLineupAlert = when {
                draftInProgress -> FantasyAlert(context.getString(R.string.manage_roster_not_available),
                    context.getString(R.string.manage_roster_draft_in_progress))
                editLineupsRestrictedForUser -> FantasyAlert(context.getString(R.string.manage_roster_permission_restricted),
                    context.getString(R.string.manage_roster_restricted_message))
                else -> null
            }

            // Add dividers where relevant
            val listWithDividers = mutableListOf<RosterViewItem>()
            // Divider pass: section headers, table filters and warnings are always followed by a
            // divider, and player rows usually are.
            teamRosterInfo.forEachIndexed { index, item ->
                listWithDividers.add(item)
                val showDivider = when (item) {
                    is RosterViewItem.RosterPlayerRow -> {
                        // A player row gets no divider when the next item is a Sportsline or a
                        // Spacer. For example, [row A, row B, Sportsline] becomes [row A, Divider,
                        // row B, Sportsline].
                        !(index < teamRosterInfo.size - 1 && teamRosterInfo[index + 1] is RosterViewItem.Sportsline) &&
                                !(index < teamRosterInfo.size - 1 && teamRosterInfo[index + 1] is RosterViewItem.Spacer)
                    }
                    is RosterViewItem.RosterSectionHeader,
                    is RosterViewItem.RosterTableViewFilters,
                    is RosterViewItem.RosterWarnings -> true
                    else -> false
                }
                // The last item never gets a divider, so the list cannot end with one.
                if (showDivider && index < teamRosterInfo.size - 1) {
                    listWithDividers.add(RosterViewItem.Divider)
                }
            }

            // Column info falls back to an empty list when there is no player data.
            return RosterViewData(
                listWithDividers,
                showEditLineup,
                enableEditLineup,
                selectedTeam,
                rosterPlayersViewData?.columnInfo ?: emptyList(),
                editLineupAlert,
                proposeTradeAction,
                addLoadingRow,
                )
        }

        private fun buildRosterActions(
            context: Context,
            rosterMenuItems: List<RosterMenuItem>,
            isMyTeam: Boolean,
            addDropPolicy: String?,
        ): RosterViewItem {
            // The add/drop policy only affects the label of the pending action.
            val isWaiversOrFaab = FantasyDataUtils.isWaiversOrFabPolicy(addDropPolicy)

            // One action is built per menu item, in menu order. A null id or status becomes an
            // empty string, an alert is built only when the item has one, and its null message or
            // title become empty strings.
            val rosterActions = rosterMenuItems.map { menuItem ->
                RosterAction(
                    getRosterActionLabel(context, menuItem.id, isWaiversOrFaab),
                    menuItem.id ?: "",
                    menuItem.status ?: "",
                    menuItem.alert?.let { RosterActionAlert(it.message ?: "", it.title ?: "") },
                    menuItem.notifications
                )
            }
            return RosterViewItem.RosterActions(isMyTeam, rosterActions)
        }

        /**
         * Maps a menu id to a localized button label; a null or unrecognized id gives an empty
         * string.
         */
        private fun getRosterActionLabel(context: Context, actionType: String?, isWaiversOrFaab: Boolean = false): String {
            return when (actionType) {
                "add_drop" -> context.getString(R.string.roster_action_buttons_add_drop)
                "team_info" -> context.getString(R.string.roster_action_buttons_team_info)
                "scout" -> context.getString(R.string.roster_action_buttons_scout)
                "news" -> context.getString(R.string.roster_action_buttons_news)
                "pending" -> {
                    // A waivers-style policy always gets the waivers label whatever the width.
                    // Otherwise a 360 dp screen gets the full pending label and a 359 dp screen
                    // gets the short one.
                    when {
                        isWaiversOrFaab -> context.getString(R.string.roster_action_buttons_waivers)
                        FantasyViewUtils.getScreenWidthInDps(context) > PEND_LABEL_BREAK_POINT ->
                            context.getString(R.string.roster_action_buttons_pending)
                        else -> context.getString(R.string.roster_action_buttons_pending_short)
                    }
                }
                "propose_trade" -> context.getString(R.string.roster_action_buttons_propose_trade)
                "trade" -> context.getString(R.string.roster_action_buttons_trade)
                "grid" -> context.getString(R.string.roster_action_buttons_grid)
                else -> ""
            }
        }
    }
}
