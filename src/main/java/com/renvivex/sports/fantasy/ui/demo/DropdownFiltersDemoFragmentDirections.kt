/*
 * Navigation directions for the dropdown filters demo screen. Each of its three factory methods
 * returns the same-named action from the component-demo graph's directions.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class DropdownFiltersDemoFragmentDirections private constructor() {
  companion object {
    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
  
    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()
  
    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
