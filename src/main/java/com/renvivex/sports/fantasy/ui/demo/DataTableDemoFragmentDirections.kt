/*
 * Provides navigation actions for the demo fragment, and each function returns the matching action
 * defined on the component demo nav graph. The class cannot be instantiated, so these functions
 * are reached only through its companion object.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class DataTableDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()

    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
