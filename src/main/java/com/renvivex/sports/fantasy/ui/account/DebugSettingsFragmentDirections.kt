/*
 * Navigation directions from the debug settings screen: one action-only direction to the component
 * demo screen, plus the reset-lobby action taken from LobbyNavGraphDirections.
 */
package com.renvivex.sports.fantasy.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.LobbyNavGraphDirections
import com.renvivex.sports.fantasy.R

class DebugSettingsFragmentDirections private constructor() {
    companion object {
        fun actionDebugSettingsFragmentToComponentDemoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_debugSettingsFragment_to_componentDemoFragment)
        fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()
    }
}
