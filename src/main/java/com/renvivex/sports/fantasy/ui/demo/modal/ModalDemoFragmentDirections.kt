/*
 * Exposes this fragment's navigation actions by delegating each to the graph-level directions, so
 * either entry point yields the same NavDirections.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ModalDemoFragmentDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

        fun actionShowSimpleModalAsFragment(): NavDirections =
            ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()

        fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()
    }
}
