/*
 * Provides navigation directions out of the team info screen.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

/**
 * The private constructor prevents instances. The factory returns directions holding only an
 * action id, with no arguments.
 */
class TeamInfoFragmentDirections private constructor() {
    companion object {
        fun actionTeamInfoToEditTeamInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_teamInfo_to_editTeamInfo)
    }
}
