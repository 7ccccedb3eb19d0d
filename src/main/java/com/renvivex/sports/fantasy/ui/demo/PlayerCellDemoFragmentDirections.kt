/*
 * Exposes three modal navigation actions for the player cell demo. Each function returns the
 * matching action from ComponentDemoNavGraphDirections, and the private constructor means the
 * holder is only used through its companion.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class PlayerCellDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowModalFlow(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowModalFlow()
  }
}
