/*
 * Exposes the team-page navigation action by delegating to RosterNavGraphDirections, passing both
 * optional arguments (defaults false and null) through unchanged.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class KeeperSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections
        = RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
  }
}
