/*
 * Builds the navigation actions that leave the draft room for the player, search and help center
 * screens. Each action carries only its action id and passes no arguments.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

/**
 * The constructor is private, so callers use only the companion functions.
 */
class DraftRoomFragmentDirections private constructor() {
  companion object {
    fun actionShowPlayerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_showPlayerFragment)

    fun actionGoToSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_goTo_searchFragment)

    fun actionGoToHelpCenter(): NavDirections = ActionOnlyNavDirections(R.id.action_goTo_helpCenter)
  }
}
