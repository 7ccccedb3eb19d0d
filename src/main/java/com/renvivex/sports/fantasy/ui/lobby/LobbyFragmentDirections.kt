/*
 * Supplies navigation directions for the lobby screen: two functions carry only an action ID for
 * the account or team-management destination, while the reset action comes from
 * LobbyNavGraphDirections.
 */
package com.renvivex.sports.fantasy.ui.lobby

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LobbyNavGraphDirections
import com.renvivex.sports.fantasy.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class LobbyFragmentDirections private constructor() {
    companion object {
        fun actionLobbyFragmentToAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_lobbyFragment_to_accountFragment)

        fun actionLobbyFragmentToManageTeamsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_lobbyFragment_to_manageTeamsFragment)

        /**
         * Delegates to the graph-level directions rather than to an action ID specific to the
         * lobby.
         */
        fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()
    }
}
