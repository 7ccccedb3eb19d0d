/*
 * Exposes navigation actions for the What's New fragment, each delegating to the matching action
 * in ComponentDemoNavGraphDirections.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class WhatsNewFragmentDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModal()

        fun actionShowModalFlow(): NavDirections = ComponentDemoNavGraphDirections.actionShowModalFlow()

        fun actionShowSimpleModalAsFragment(): NavDirections = ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
    }
}
