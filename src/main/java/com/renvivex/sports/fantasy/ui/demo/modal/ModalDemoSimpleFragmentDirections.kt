/*
 * Supplies navigation directions for the simple modal demo through a companion object, since the
 * private constructor allows no instances. Three functions delegate to the graph-wide
 * ComponentDemoNavGraphDirections. One builds an action for action_replaceWithFlowModal.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections
import com.renvivex.sports.fantasy.R

class ModalDemoSimpleFragmentDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections {
            return ComponentDemoNavGraphDirections.actionShowSimpleModal()
        }

        fun actionShowSimpleModalAsFragment(): NavDirections {
            return ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
        }

        fun actionShowModalFlow(): NavDirections {
            return ComponentDemoNavGraphDirections.actionShowModalFlow()
        }

        fun actionReplaceWithFlowModal(): NavDirections {
            // Carries only the action id and no arguments.
            return ActionOnlyNavDirections(
                R.id.action_replaceWithFlowModal
            )
        }
    }
}
