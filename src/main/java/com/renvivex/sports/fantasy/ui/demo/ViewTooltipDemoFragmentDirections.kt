/*
 * Exposes three navigation actions for the tooltip demo screen, each forwarded unchanged to the
 * shared demo graph's directions; the private constructor leaves only the companion functions
 * usable.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class ViewTooltipDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
  }
}
