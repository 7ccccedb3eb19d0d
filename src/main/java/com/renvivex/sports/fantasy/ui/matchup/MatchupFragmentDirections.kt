/*
 * Exposes this screen's navigation actions by delegating each one to the matchup graph's
 * directions. Both screens therefore use the same graph-level actions.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MatchupNavGraphDirections

class MatchupFragmentDirections private constructor() {
  companion object {
    fun actionShowGameTrackerTeamsMenu(): NavDirections =
        MatchupNavGraphDirections.actionShowGameTrackerTeamsMenu()

    fun actionShowScoreboard(): NavDirections = MatchupNavGraphDirections.actionShowScoreboard()
  }
}
