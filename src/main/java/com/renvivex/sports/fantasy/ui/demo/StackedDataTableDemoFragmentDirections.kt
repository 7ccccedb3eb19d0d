/*
 * Gives this fragment's navigation actions as companion functions. Each one returns the same-named
 * action from the component demo nav graph's directions. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class StackedDataTableDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowModalFlow(): NavDirections =
            ComponentDemoNavGraphDirections.actionShowModalFlow()

    fun actionShowSimpleModal(): NavDirections =
            ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections =
            ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
