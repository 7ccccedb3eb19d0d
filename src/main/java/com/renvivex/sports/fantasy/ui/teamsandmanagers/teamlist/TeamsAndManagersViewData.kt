/*
 * Turns a league's manage-teams response into the ordered rows of the teams-and-managers list.
 * buildViewData wraps what buildListItems builds in one pass. The order is an optional invite or
 * welcome-back banner with its divider, then a confirmed-teams count, then one row per team in
 * response order. An add-team row follows while slots remain, and last comes a divider and footer
 * when the current team is not ranked or roto. All text comes from string resources read through
 * the given Context.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.AddTeamItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.ConfirmedTeamsItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.DividerItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.FooterItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.SendInvitesItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.TeamItem
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersListItem.WelcomeBackItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class TeamsAndManagersViewData(
    val listItems: List<TeamsAndManagersListItem>
) {

    companion object {
        /**
         * The welcome-back banner shows only while the current period is at most this value, so in
         * periods 0 and 1 but not in period 2.
         */
        private const val WELCOME_BACK_CUTOFF = 1

        fun buildViewData(context: Context, currentTeam: FantasyTeam?, data: ManageTeamsAndOwnersBody): TeamsAndManagersViewData {
            return TeamsAndManagersViewData(buildListItems(context, currentTeam, data))
        }

        private fun buildListItems(context: Context, currentTeam: FantasyTeam?, data: ManageTeamsAndOwnersBody): MutableList<TeamsAndManagersListItem> {
            val items: MutableList<TeamsAndManagersListItem> = ArrayList()
            // A missing or non-numeric period counts as 0, which always passes the welcome-back
            // cutoff.
            val currentPeriod = data.league?.current_period?.toIntOrNull() ?: 0
            val returning = FantasyDataUtils.parseBoolean(data.league?.returning)

            // The first matching branch wins, so open bulk invites hide the welcome-back banner
            // even for a returning league. If neither branch matches, no banner and no divider are
            // added.
            when {
                data.bulk_invite_open -> {
                    items += SendInvitesItem(context.getString(R.string.teams_and_managers_send_invites), context.getString(R.string.teams_and_managers_share_link), context.getString(R.string.teams_and_managers_share), R.drawable.person_plus, data.league?.join_url)
                    items += DividerItem
                }
                returning && currentPeriod <= WELCOME_BACK_CUTOFF -> {
                    items += WelcomeBackItem(context.getString(R.string.teams_and_managers_welcome_back), context.getString(R.string.teams_and_managers_welcome_back_desc), context.getString(R.string.teams_and_managers_send), R.drawable.email)
                    items += DividerItem
                }
            }

            val teamsSize = data.league?.teams?.size ?: 0
            // Unlike teamsSize, this is null rather than 0 when the league or its teams are
            // missing.
            val confirmedTeamsCount = data.league?.teams?.count { !it.is_vacant }
            items += ConfirmedTeamsItem(context.getString(R.string.teams_and_managers_confirmed_teams, confirmedTeamsCount, teamsSize))

            data.league?.teams?.forEachIndexed { i, team ->
                val index = i + 1
                // Prefers the owner flagged as commissioner and falls back to the first owner. The
                // result is null only when the team has no owners.
                val commissioner = (team.owners.find { FantasyDataUtils.parseBoolean(it.commissioner) } ?: team.owners.firstOrNull())
                // A vacant team shows the vacant label whatever its owners. For example, three
                // owners give the chosen owner's name with a count of 2 other managers.
                val managers = when {
                    team.is_vacant -> context.getString(R.string.team_vacant)
                    team.owners.size == 1 -> commissioner?.name
                    else -> context.getString(R.string.formatted_managers, commissioner?.name , team.owners.size - 1)
                }

                // This is true only when the chosen owner carries the flag. A fallback first owner
                // gets no commissioner icon.
                val isCommissioner = FantasyDataUtils.parseBoolean(commissioner?.commissioner)
                val confirmDeleteText = when {
                    team.is_vacant -> context.getString(R.string.manage_teams_delete_vacant_message)
                    team.owners.size == 1 -> context.getString(R.string.manage_teams_delete_message_one_manager)
                    else -> context.getString(R.string.manage_teams_delete_message_multiple_managers)
                }
                // The logged-in owner's own team cannot be deleted
                val isLoggedInOwnerOnTeam = team.owners.any { FantasyDataUtils.parseBoolean(it.logged_in_owner) }

                // Positions are 1-based, so the first team gets "1". canDelete is false when any
                // owner on the team is the logged-in owner.
                items += TeamItem(team.id, team.name, managers, if (isCommissioner) R.drawable.commissioner else 0, index.toString(), !isLoggedInOwnerOnTeam, confirmDeleteText)
            }

            val maxTeamsCount = (data.league?.max_num_teams?.toIntOrNull() ?: 0)
            // A full league adds no add-team row. So does a missing or non-numeric maximum, which
            // counts as 0.
            if (teamsSize < maxTeamsCount) {
                items += AddTeamItem
            }

            // With no current team, neither the footer nor its divider is added.
            if (currentTeam != null && !currentTeam.isRankedOrRoto) {
                items += DividerItem
                items += FooterItem(context.getString(R.string.teams_and_managers_footer))
            }

            return items
        }

    }
}
