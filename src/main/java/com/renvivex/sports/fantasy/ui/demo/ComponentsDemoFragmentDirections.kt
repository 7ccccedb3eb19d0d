/*
 * Supplies navigation directions for the components demo screen in the Safe Args style. Each
 * companion function returns NavDirections. Argument-free actions use ActionOnlyNavDirections, the
 * What's New action wraps its page array in a private data class that builds the arguments Bundle,
 * and the last three functions forward to graph-level actions in ComponentDemoNavGraphDirections.
 * The private constructor leaves the companion as the only entry point.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewPageData

class ComponentsDemoFragmentDirections private constructor() {
  /**
   * As a data class with an Array property, its generated equals compares the array by reference,
   * not by contents.
   */
  private data class ActionComponentDemoToWhatsNew(
    val whatsNewObjectArray: Array<WhatsNewPageData>
  ) : NavDirections {
    /**
     * The action id the NavController resolves. It is fixed for every instance.
     */
    override val actionId: Int = R.id.action_componentDemo_to_whatsNew

    /**
     * Builds a new Bundle on every read, holding the single array under the key
     * "whatsNewObjectArray".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("whatsNewObjectArray", this.whatsNewObjectArray)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and has no arguments.
     */
    fun actionComponentDemoToPlayerCellDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_playerCellDemo)

    fun actionComponentDemoToDataTableDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_dataTableDemo)

    fun actionComponentDemoToDropdownFiltersDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_dropdownFiltersDemo)

    fun actionComponentDemoToTeamCellDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_teamCellDemo)

    fun actionComponentDemoToAppBarDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_appBarDemo)

    fun actionComponentDemoToSegmentedControlDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_segmentedControlDemo)

    fun actionComponentDemoToDataTableColumnsDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_dataTableColumnsDemo)

    fun actionComponentDemoToStackedDataTableDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_stackedDataTableDemo)

    fun actionComponentDemoToComposeDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_composeDemo)

    fun actionComponentDemoToModalDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_modalDemo)

    fun actionComponentDemoToLazyColumnDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_lazyColumnDemo)

    fun actionComponentDemoToHorizontalStickyDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_horizontalStickyDemo)

    fun actionComponentDemoToAdsDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_adsDemo)

    /**
     * The declared return type is NavDirections, so callers never see the private class.
     */
    fun actionComponentDemoToWhatsNew(whatsNewObjectArray: Array<WhatsNewPageData>): NavDirections
        = ActionComponentDemoToWhatsNew(whatsNewObjectArray)

    fun actionComponentDemoToComposeTooltipDemo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_componentDemo_to_composeTooltipDemo)

  fun actionComponentDemoToViewTooltipDemo(): NavDirections =
      ActionOnlyNavDirections(R.id.action_componentDemo_to_viewTooltipDemo)

    /**
     * Forwards to a graph-level action, so callers holding this class can reach it without
     * importing the graph directions.
     */
    fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()

    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
