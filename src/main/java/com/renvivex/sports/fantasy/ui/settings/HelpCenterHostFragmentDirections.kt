/*
 * Exposes the lobby reset navigation action to the help center host by delegating to the lobby
 * graph's directions.
 */
package com.renvivex.sports.fantasy.ui.settings

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LobbyNavGraphDirections

public class HelpCenterHostFragmentDirections private constructor() {
  public companion object {
    public fun actionResetLobby(): NavDirections = LobbyNavGraphDirections.actionResetLobby()
  }
}
