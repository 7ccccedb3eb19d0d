/*
 * Exposes two navigation actions for this screen, each delegating to the matchup nav graph's
 * shared directions. The private constructor leaves only the companion functions usable.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.MatchupNavGraphDirections

class GameTrackerTeamsFragmentDirections private constructor() {
  companion object {
    public fun actionShowGameTrackerTeamsMenu(): NavDirections =
        MatchupNavGraphDirections.actionShowGameTrackerTeamsMenu()

    public fun actionShowScoreboard(): NavDirections =
        MatchupNavGraphDirections.actionShowScoreboard()
  }
}
