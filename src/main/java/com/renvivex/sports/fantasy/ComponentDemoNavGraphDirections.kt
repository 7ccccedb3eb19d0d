/*
 * Navigation directions for three global actions. Each companion factory wraps one action id in
 * ActionOnlyNavDirections with no arguments, and the private constructor leaves these factories as
 * the only entry points.
 */
package com.renvivex.sports.fantasy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ComponentDemoNavGraphDirections private constructor() {
    companion object {
        fun actionShowSimpleModal(): NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_showSimpleModal)

        fun actionShowSimpleModalAsFragment(): NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_showSimpleModalAsFragment)

        fun actionShowModalFlow(): NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_showModalFlow)
    }
}
