/*
 * Exposes the team page action by forwarding to the roster navigation graph's action, defaulting
 * to a non-single-team view and no team id.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class RosterGridFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
                RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
