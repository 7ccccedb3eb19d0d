/*
 * Provides the navigation actions reachable from the column demo screen. One action is specific to
 * this screen: it leads to the options screen and takes no arguments. The three modal actions just
 * return the matching graph-wide directions.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R

class DataTableColumnsDemoFragmentDirections private constructor() {
  companion object {
    fun actionDataTableColumnsToDataTableColumnsOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dataTableColumns_to_dataTableColumnsOptions)

    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
  }
}
