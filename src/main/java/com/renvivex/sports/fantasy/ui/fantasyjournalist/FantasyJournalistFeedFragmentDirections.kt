/*
 * Exposes the feed screen's navigation actions by delegating to LeagueNavGraphDirections. The
 * private constructor leaves the companion functions as the only entry points, and the team-page
 * action defaults to singleTeamView false with no teamId.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class FantasyJournalistFeedFragmentDirections private constructor() {
  companion object {
    fun actionGoToFantasyJournalistArticle(): NavDirections =
        LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()

    fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections
        = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView,
        teamId)
  }
}
