/*
 * Navigation directions from the account screen: three action-only directions, to debug settings,
 * the help center host and notifications, each carrying just an action id with no arguments.
 */
package com.renvivex.sports.fantasy.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.LobbyNavGraphDirections
import com.renvivex.sports.fantasy.R

class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToDebugSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_debugSettingsFragment)

        fun actionAccountFragmentToHelpCenterHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_helpCenterHostFragment)

        fun actionAccountFragmentToNotificationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationsFragment)
        /**
         * Reset-lobby is delegated to the lobby graph's directions, so its action id is defined
         * there.
         */
        fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()

    }
}
