/*
 * Exposes this fragment's navigation actions by forwarding each one to the matching action in the
 * matchup graph's directions. The private constructor leaves only the companion functions usable.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.MatchupNavGraphDirections

class ScoringCategoriesFragmentDirections private constructor() {
  companion object {
    fun actionShowGameTrackerTeamsMenu(): NavDirections = MatchupNavGraphDirections.actionShowGameTrackerTeamsMenu()

    fun actionShowScoreboard(): NavDirections = MatchupNavGraphDirections.actionShowScoreboard()

    fun actionShowScoringCategories(): NavDirections =
        MatchupNavGraphDirections.actionShowScoringCategories()
  }
}
