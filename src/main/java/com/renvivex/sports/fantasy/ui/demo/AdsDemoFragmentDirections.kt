/*
 * Gives the ads demo the three modal actions of the component demo navigation graph by forwarding
 * each call to ComponentDemoNavGraphDirections; the private constructor leaves only the companion
 * functions usable.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class AdsDemoFragmentDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

        fun actionShowSimpleModalAsFragment(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

        fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
    }
}
