/*
 * Scoreboard navigation actions that simply forward to MatchupNavGraphDirections; the private
 * constructor leaves only the companion functions usable.
 */
package com.renvivex.sports.fantasy.ui.matchup

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.MatchupNavGraphDirections

class ScoreboardFragmentDirections private constructor() {
    companion object {
        fun actionShowScoreboard(): NavDirections = MatchupNavGraphDirections.actionShowScoreboard()

        fun actionShowGameTrackerTeamsMenu(): NavDirections =
                MatchupNavGraphDirections.actionShowGameTrackerTeamsMenu()
    }
}
