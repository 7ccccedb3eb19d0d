/*
 * Gathers the navigation actions that start from the league screen as static factories. Most of
 * them wrap an action id from R in an ActionOnlyNavDirections, which carries an empty argument
 * bundle. The last two delegate to LeagueNavGraphDirections, so their actions are defined at graph
 * level rather than on this fragment.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.LeagueNavGraphDirections
import com.renvivex.sports.fantasy.R

/**
 * The private constructor blocks instances, so all access goes through the companion.
 */
class LeagueFragmentDirections private constructor() {
    companion object {
        /**
         * Each factory returns a new object, so a result can be passed to navigation without being
         * shared or reused.
         */
        fun actionLeagueFragmentToCommishSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_commishSettings)

        fun actionLeagueFragmentToDraftSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_draftSettings)

        fun actionLeagueFragmentToLeagueSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_leagueSettingsFragment)

        fun actionLeagueFragmentToDraftResultsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_draftResultsFragment)

        fun actionLeagueFragmentToScheduleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_scheduleFragment)

        fun actionLeagueFragmentToStandingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_standingsFragment)

        fun actionLeagueFragmentToTransactionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_transactionsFragment)

        /**
         * These ids use the goTo and league naming rather than the leagueFragment_to prefix, yet
         * they are still wrapped the same argument-free way.
         */
        fun actionGoToTransactionDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_transactionDetailsFragment)

        fun actionLeagueFragmentToTeamNotificationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_teamNotificationsFragment)

        fun actionLeagueFragmentToWaiverOrderFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_waiverOrderFragment)

        fun actionLeagueFragmentToFantasyJournalistFeedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_fantasyJournalistFeedFragment)

        fun actionLeagueFragmentToDraftRoom(): NavDirections =
            ActionOnlyNavDirections(R.id.action_leagueFragment_to_draftRoom)

        fun actionLeagueMessages(): NavDirections =
            ActionOnlyNavDirections(R.id.action_league_messages)

        /**
         * No return type is declared here, so it is taken from the graph-level factory rather than
         * narrowed to NavDirections.
         */
        fun actionGoToFantasyJournalistArticle() = LeagueNavGraphDirections.actionGoToFantasyJournalistArticle()

        /**
         * Both arguments are forwarded unchanged. For example, calling it with only teamId = id
         * yields a team page action with singleTeamView false and that id.
         */
        fun actionGoToTeamPage(
            singleTeamView: Boolean = false,
            teamId: String? = null
        ) = LeagueNavGraphDirections.actionGoToTeamPage(singleTeamView, teamId)
    }
}
