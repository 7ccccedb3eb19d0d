/*
 * Builds the navigation actions that lead from the teams-and-managers screen to team info and to
 * welcome-back. Each function returns an argument-free ActionOnlyNavDirections, and the private
 * constructor leaves only the companion functions for use.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

public class TeamsAndManagersFragmentDirections private constructor() {
    public companion object {
        public fun actionTeamsAndManagersToTeamInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_teamsAndManagers_to_teamInfo)

        public fun actionTeamsAndManagersToWelcomeBack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_teamsAndManagers_to_welcomeBack)
    }
}
