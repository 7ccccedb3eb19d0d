/*
 * Offers the schedule screen's navigation actions, to a team page or a journalist article, by
 * forwarding to the league graph's shared actions; the private constructor leaves only the
 * companion functions.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.LeagueNavGraphDirections

class ScheduleFragmentDirections private constructor() {

    companion object {
        fun actionGoToTeamPage(
            singleTeamView: Boolean = false,
            teamId: String? = null
        ): NavDirections = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)

        fun actionGoToFantasyJournalistArticle(): NavDirections =
            LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()
    }
}
