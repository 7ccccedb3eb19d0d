/*
 * Navigation directions for the compose tooltip demo screen. There are only graph-level actions,
 * and each one forwards to ComponentDemoNavGraphDirections, with no actions or arguments of its
 * own.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class ComposeTooltipDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()

    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
