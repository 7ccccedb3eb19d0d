/*
 * Gives the manage-teams screen the lobby-reset action by forwarding to the lobby graph's shared
 * directions.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LobbyNavGraphDirections

class ManageTeamsFragmentDirections private constructor() {
    companion object {
        fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()
    }
}
