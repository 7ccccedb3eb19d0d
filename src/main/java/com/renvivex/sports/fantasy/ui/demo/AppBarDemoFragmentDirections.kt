/*
 * Exposes the component demo graph's shared modal actions from the app bar demo, each function
 * returning the NavDirections built by ComponentDemoNavGraphDirections; no instances can be
 * created.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class AppBarDemoFragmentDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

        fun actionShowSimpleModalAsFragment(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

        fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
    }
}
