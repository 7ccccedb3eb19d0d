/*
 * Navigation actions from the standings screen, each passing straight to the league navigation
 * graph's shared action. By default the team page opens with no team id and not in single-team
 * view.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class StandingsFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections =
            LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)

        fun actionGoToFantasyJournalistArticle(): NavDirections =
            LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()
    }
}
