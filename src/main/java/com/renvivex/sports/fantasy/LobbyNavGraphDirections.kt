/*
 * Exposes one argument-less action that resets the lobby through the navigation graph; instances
 * cannot be created.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class LobbyNavGraphDirections private constructor() {
  public companion object {
    public fun actionResetLobby(): NavDirections = ActionOnlyNavDirections(R.id.action_resetLobby)
  }
}
