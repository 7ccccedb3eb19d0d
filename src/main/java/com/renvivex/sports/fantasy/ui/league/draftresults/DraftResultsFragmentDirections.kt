/*
 * Exposes the draft results screen's navigation actions by forwarding to the league nav graph's
 * directions. The private constructor leaves only the companion functions usable.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class DraftResultsFragmentDirections private constructor() {
    companion object {
        fun actionGoToFantasyJournalistArticle(): NavDirections = LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()

        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
