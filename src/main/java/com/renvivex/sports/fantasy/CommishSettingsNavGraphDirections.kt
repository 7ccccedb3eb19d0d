/*
 * Gives an argument-free navigation direction that shows the player screen from commissioner
 * settings.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CommishSettingsNavGraphDirections private constructor() {
  companion object {
    public fun actionShowPlayerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_showPlayerFragment)
  }
}
