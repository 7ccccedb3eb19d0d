/*
 * Lists the navigation actions available from the waiver order screen, each delegating to the
 * league graph's directions; the team page action passes its optional single-view flag and team id
 * straight through.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class WaiverOrderFragmentDirections private constructor() {
    companion object {
        fun actionGoToFantasyJournalistArticle(): NavDirections = LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()

        fun actionGoToTeamPage(
            singleTeamView: Boolean = false,
            teamId: String? = null,
        ): NavDirections = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
