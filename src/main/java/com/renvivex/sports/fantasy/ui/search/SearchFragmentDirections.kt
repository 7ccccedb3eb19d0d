/*
 * Exposes one argument-free navigation action, from search to the player profile; the private
 * constructor leaves only the companion usable.
 */
package com.renvivex.sports.fantasy.ui.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionSearchShowPlayerProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_showPlayerProfile)
  }
}
