/*
 * Forwards this screen's team-page navigation to the roster nav graph's global action; the private
 * constructor leaves only the companion function.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class RosterNewsFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
            RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
