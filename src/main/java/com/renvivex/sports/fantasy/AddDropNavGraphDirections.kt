/*
 * Gives argument-free navigation directions for two global actions: showing the player screen and
 * showing the waiver order.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AddDropNavGraphDirections private constructor() {
  companion object {
    public fun actionShowPlayerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_showPlayerFragment)

    public fun actionShowWaiverOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_showWaiverOrder)
  }
}
