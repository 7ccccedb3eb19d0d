/*
 * Gives the optimizer screen a navigation action to the team page by passing its arguments to the
 * roster graph's shared action. By default the single-team view is off and there is no team id.
 */
package com.renvivex.sports.fantasy.ui.roster.optimizer

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class OptimizerFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections {
            return RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
        }
    }
}
