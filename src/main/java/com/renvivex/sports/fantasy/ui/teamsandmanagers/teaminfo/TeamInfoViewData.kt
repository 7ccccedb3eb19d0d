/*
 * Turns a league Team into immutable state for the team info screen. buildViewData copies the
 * header fields and combines two builders: buildListItems produces the rows and calls
 * buildManagerActions for each owner row, and buildTeamActions produces the team-level actions.
 * Owners flagged is_dummy are dropped before managers are counted, so a vacant slot shows up only
 * as an invite or vacant row. The seasonStarted and bulkInviteOpen flags pick between action and
 * row variants. buildReplaceTeam copies an existing state under a new team id.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.Owner
import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class TeamInfoViewData(
    val teamName: String,
    val teamId: String,
    val teamAbbrev: String,
    val teamDivision: String,
    val canDelete: Boolean,
    val teamActions: List<TeamAction>,
    val listItems: List<TeamInfoListItem>
) {

    companion object {
        /**
         * The invite row is offered only while there are fewer than 4 non-dummy owners.
         */
        private const val MAX_MANAGERS = 4
        /**
         * Deletion is allowed only above this count: 3 teams gives canDelete true, 2 gives false.
         */
        private const val MIN_TEAMS = 2

        fun buildViewData(
            context: Context,
            data: Team,
            numberOfTeams: Int,
            seasonStarted: Boolean,
            bulkInviteOpen: Boolean
        ): TeamInfoViewData {
            val listItems = buildListItems(context, data, seasonStarted, bulkInviteOpen)
            val teamActions = buildTeamActions(context, data)

            // Null team fields become empty strings, so the header fields are never null.
            return TeamInfoViewData(
                teamName = data.name.orEmpty(),
                teamId = data.id.orEmpty(),
                teamAbbrev = data.abbrev.orEmpty(),
                teamDivision = data.division.orEmpty(),
                canDelete = numberOfTeams > MIN_TEAMS,
                teamActions = teamActions,
                listItems = listItems
            )
        }

        /**
         * Every field except teamId is reused as is, so the ManagerItem and InviteManagerItem rows
         * inside listItems still carry the old team's id.
         */
        fun buildReplaceTeam(newTeamId: String, oldTeam: TeamInfoViewData) = TeamInfoViewData(
            teamName = oldTeam.teamName,
            teamId = newTeamId,
            teamAbbrev = oldTeam.teamAbbrev,
            teamDivision = oldTeam.teamDivision,
            canDelete = oldTeam.canDelete,
            teamActions = oldTeam.teamActions,
            listItems = oldTeam.listItems
        )

        /**
         * Rows come in a fixed order: the team info header, name, abbreviation, a divider and the
         * manager header. Then comes one ManagerItem per non-dummy owner, followed by at most one
         * invite or vacant row.
         */
        private fun buildListItems(
            context: Context,
            team: Team,
            seasonStarted: Boolean,
            bulkInviteOpen: Boolean
        ): List<TeamInfoListItem> {
            val listItems = mutableListOf<TeamInfoListItem>()

            val teamInfoTitle = context.getString(R.string.team_info_header_team_info)
            listItems.add(TeamInfoListItem.HeaderItem(teamInfoTitle))

            val teamNameLabel = context.getString(R.string.team_info_team_name)
            listItems.add(TeamInfoListItem.TeamInfoItem(teamNameLabel, team.name))

            val teamAbbrevLabel = context.getString(R.string.team_info_team_abbr)
            listItems.add(TeamInfoListItem.TeamInfoItem(teamAbbrevLabel, team.abbrev))

            listItems.add(TeamInfoListItem.DividerItem)

            // Do not give dummy (vacant) owners to the view. When a team is vacant, that is reflected through a special message and the
            // ability to invite a manager.
            val owners = team.owners.filter { !FantasyDataUtils.parseBoolean(it.is_dummy) }

            // The plural header is used only for two or more real owners; zero or one owner gets
            // the singular form.
            val managerTitle =
                if (owners.size > 1) context.getString(R.string.team_info_header_managers) else context.getString(R.string.team_info_header_manager)
            listItems.add(TeamInfoListItem.HeaderItem(managerTitle))

            // Add managers
            owners.forEach { manager ->
                val isCommish = FantasyDataUtils.parseBoolean(manager.commissioner)
                val isLoggedInManager = FantasyDataUtils.parseBoolean(manager.logged_in_owner)
                val actions = buildManagerActions(team, manager, seasonStarted, bulkInviteOpen)
                // A titleIconRes of 0 means no title icon for non-commissioners. The logged-in
                // owner gets the info menu icon, which matches its single ShowCommishInfo action.
                listItems.add(
                    TeamInfoListItem.ManagerItem(
                        id = manager.id.orEmpty(),
                        name = manager.name,
                        email = manager.email,
                        titleIconRes = if (isCommish) R.drawable.commissioner else 0,
                        menuIconRes = if (isLoggedInManager) R.drawable.info else R.drawable.more_vertical,
                        teamId = team.id,
                        actions = actions
                    )
                )
            }

            // Handle max invites
            // In Bulk Invites we don't show invite button
            if (owners.size < MAX_MANAGERS) {
                // With managers -> invite co manager
                // Without managers -> invite manager
                if (!bulkInviteOpen) {
                    // The title defaults to the co-manager text and is overwritten when there are
                    // no owners. For example, 0 owners gives the invite-manager title with
                    // "add_owner", and 2 owners gives the co-manager title with "add_co_owner".
                    var title = context.getString(R.string.team_info_invite_co_manager)
                    val action = if (owners.isEmpty()) {
                        title = context.getString(R.string.team_info_invite_manager)
                        "add_owner"
                    } else {
                        "add_co_owner"
                    }
                    // team.id!! throws if the team has no id.
                    listItems.add(TeamInfoListItem.InviteManagerItem(title, action, team.id!!))
                } else {
                    // If there is a vacant team, show vacant state
                    if (owners.isEmpty()) {
                        // With bulk invite open and at least one real owner, neither an invite row
                        // nor a vacant row is added. The same holds at 4 owners whatever the flag.
                        listItems.add(TeamInfoListItem.VacantItem)
                    }
                }
            }

            return listItems
        }

        /**
         * EditTeamInfo is always present. DeleteTeam is appended only when no owner on the team,
         * dummy or not, is the logged-in owner.
         */
        private fun buildTeamActions(context: Context, team: Team): List<TeamAction> {
            val teamActions = mutableListOf<TeamAction>()
            teamActions.add(TeamAction.EditTeamInfo)

            // Do not allow delete if the logged in manager is on the team
            if (team.owners.any { FantasyDataUtils.parseBoolean(it.logged_in_owner) }) return teamActions

            // is_vacant is checked before the owner count, and this count includes dummy owners. A
            // non-vacant team with one real owner plus a dummy therefore gets the
            // multiple-managers message.
            val deleteConfirmMessage = if (team.is_vacant) {
                context.resources.getString(R.string.manage_teams_delete_vacant_message)
            } else if (team.owners.size == 1) {
                context.resources.getString(R.string.manage_teams_delete_message_one_manager)
            } else {
                context.resources.getString(R.string.manage_teams_delete_message_multiple_managers)
            }
            teamActions.add(TeamAction.DeleteTeam(deleteConfirmMessage))

            return teamActions
        }

        private fun buildManagerActions(
            team: Team,
            manager: Owner,
            seasonStarted: Boolean,
            bulkInviteOpen: Boolean
        ): List<ManagerAction> {
            val actions = mutableListOf<ManagerAction>()

            // The logged in manager only gets the commish info action
            val isLoggedInManager = FantasyDataUtils.parseBoolean(manager.logged_in_owner)
            // This check runs before the commissioner toggle, so the logged-in owner never
            // receives grant, remove or replace actions.
            if (isLoggedInManager) {
                actions.add(ManagerAction.ShowCommishInfo)
                return actions
            }

            // Toggle commish access
            val isCommish = FantasyDataUtils.parseBoolean(manager.commissioner)
            if (isCommish) {
                actions.add(ManagerAction.RemoveCommishAccess)
            } else {
                actions.add(ManagerAction.GrantCommishAccess)
            }

            // Remove/Replace manager
            val owners = team.owners.filter { !FantasyDataUtils.parseBoolean(it.is_dummy) }
            // This recomputes the non-dummy owners the same way buildListItems does, so "only
            // manager" matches the rows shown. For example, with the season started and bulk
            // invite closed, a lone manager gets the commissioner toggle, ReplaceManager and
            // RemoveOnlyManager. With bulk invite open, the replace action is omitted.
            if (owners.size == 1) {
                // If there's only one manager, give remove/replace option instead of just remove
                if (seasonStarted) {
                    if (!bulkInviteOpen) {
                        actions.add(ManagerAction.ReplaceManager)
                    }
                    actions.add(ManagerAction.RemoveOnlyManager)
                } else {
                    if (!bulkInviteOpen) {
                        actions.add(ManagerAction.ReplaceOffSeasonManager)
                    }
                    actions.add(ManagerAction.RemoveOnlyManagerOffSeason)
                }
            } else {
                // With two or more real owners, each non-logged-in manager gets only the plain
                // remove action after the commissioner toggle.
                actions.add(ManagerAction.RemoveManager)
            }

            return actions
        }
    }
}
