/*
 * Offers the single move from the create-league host to its confirmation screen as NavDirections
 * with no arguments, built from the action id.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class CreateLeagueHostFragmentDirections private constructor() {
  companion object {
    fun actionCreateLeagueHostFragmentToCreateLeagueConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createLeagueHostFragment_to_createLeagueConfirmationFragment)
  }
}
