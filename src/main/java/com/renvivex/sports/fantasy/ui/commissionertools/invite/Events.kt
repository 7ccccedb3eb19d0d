/*
 * Defines the message classes passed over the event bus for managing teams and owners. Request
 * events carry nothing or a payload, response events carry a nullable body that subscribers check
 * before use, and action events carry a user choice or a state change. The nested classes only
 * hold values, and Events itself holds no state.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.payload.ManageTeamPayload

class Events {

    class AddTeamRequestEvent

    class AddTeamResponseEvent(val statusBody: ManageTeamPageInfo?)

    class DeleteTeamRequestEvent

    class DeleteTeamResponseEvent(val statusBody: ManageTeamPageInfo?)

    class AddTeamActionEvent

    /**
     * The action field takes one of the companion codes below; email may be null, while ownerId
     * and name may not.
     */
    class UpdateOwnerActionEvent(val action: Int, val ownerId: String, val name: String, val email: String?) {
        companion object {
            const val REPLACE_OWNER = 4
            const val MODIFY_OWNER = 3
            const val DELETE_OWNER = 2
        }
    }

    /**
     * The state field takes one of the ACTION_STATE codes, and only the three-argument constructor
     * fills in a team.
     */
    class TeamCabActionEvent {
        val state: Int
        val teamId: String?
        val selected: Boolean

        /**
         * This form is for states that need no team, so teamId stays null and selected stays
         * false.
         */
        constructor(state: Int) {
            this.state = state
            teamId = null
            selected = false
        }

        /**
         * This form is for a change to one team, pairing its id with whether it is now selected.
         */
        constructor(state: Int, teamId: String, selected: Boolean) {
            this.state = state
            this.teamId = teamId
            this.selected = selected
        }

        companion object {
            const val ACTION_STATE_START = 1
            const val ACTION_STATE_END = 2
            const val ACTION_STATE_TEAM_ID = 3
        }
    }

    /**
     * The delete flag is true only for a confirmation; WarnDeleteDialogFragment posts false for
     * any other button and for a cancel.
     */
    class DeleteTeamsConfirmationActionEvent(val delete: Boolean)

    class ManageLeagueOwnersRequestEvent

    class ManageLeagueOwnersResponseEvent(val statusBody: ManageTeamsAndOwnersBody?)

    class ManageTeamsRequestEvent

    class ManageTeamsResponseEvent(val manageTeamPageInfo: ManageTeamPageInfo?)

    class UpdateTeamRequestEvent(val payload: ManageTeamPayload)

    class UpdateTeamResponseEvent(val manageTeamPageInfo: ManageTeamPageInfo?)
}
