/*
 * Exposes three actions without arguments for the matchup graph, and each factory wraps one action
 * id in ActionOnlyNavDirections.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
class MatchupNavGraphDirections private constructor() {
  companion object {
    fun actionShowGameTrackerTeamsMenu() :
      NavDirections = ActionOnlyNavDirections(R.id.action_showGameTrackerTeamsMenu)

    fun actionShowScoreboard(): NavDirections = ActionOnlyNavDirections(R.id.action_showScoreboard)
    fun actionShowScoringCategories(): NavDirections = ActionOnlyNavDirections(R.id.action_showScoringCategories)
  }
}
