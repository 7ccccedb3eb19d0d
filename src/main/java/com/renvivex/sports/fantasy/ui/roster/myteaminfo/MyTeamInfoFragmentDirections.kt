package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.RosterNavGraphDirections

/**
 * The private constructor blocks instances; only the companion factory is used. Defaults give a
 * non-single view with no team id.
 */
class MyTeamInfoFragmentDirections private constructor() {
  companion object {
    /**
     * Action to go to the Team Page, delegated to the Roster Nav Graph.
     */
    public fun actionGoToTeamPage(
      singleTeamView: Boolean = false,
      teamId: String? = null
    ): NavDirections =
      RosterNavGraphDirections.actionGoToTeamPage(singleTeamView = singleTeamView, teamId = teamId)
  }
}
