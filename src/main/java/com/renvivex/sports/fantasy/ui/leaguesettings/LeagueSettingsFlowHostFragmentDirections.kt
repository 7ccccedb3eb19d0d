/*
 * Forwards two navigation actions to LeagueNavGraphDirections so the league settings flow can
 * reach them; the private constructor leaves the companion functions as the only entry point.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class LeagueSettingsFlowHostFragmentDirections private constructor() {
    companion object {
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null): NavDirections = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
        fun actionGoToFantasyJournalistArticle(): NavDirections = LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()
    }
}
