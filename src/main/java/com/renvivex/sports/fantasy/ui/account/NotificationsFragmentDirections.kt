/*
 * Offers the navigation actions that leave the notifications screen as NavDirections factories.
 */
package com.renvivex.sports.fantasy.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LobbyNavGraphDirections
import com.renvivex.sports.fantasy.R

class NotificationsFragmentDirections private constructor() {
  companion object {
    /**
     * Builds the action with no arguments, unlike the fragment's own navigation, which attaches a
     * team bundle.
     */
    fun actionNotificationsFragmentToTeamNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_teamNotificationsFragment)

    /**
     * Delegates to the lobby graph's global reset action.
     */
    fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()
  }
}
