/*
 * Offers one navigation action to the team page by forwarding to the roster graph's directions,
 * with defaults of false and null.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.RosterNavGraphDirections

class ScoutTeamFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
            RosterNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
