/*
 * Lets screens in this flow use league nav graph actions by forwarding each call and its arguments
 * unchanged. The private constructor leaves only the companion functions.
 */
package com.renvivex.sports.fantasy.ui.commishsettings

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class CommishSettingsFlowHostFragmentDirections private constructor() {
    companion object {
        // passthrough from league nav graph
        fun actionGoToTeamPage(singleTeamView: Boolean = false, teamId: String? = null) = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
        fun actionGoToFantasyJournalistArticle() = LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()
    }
}
