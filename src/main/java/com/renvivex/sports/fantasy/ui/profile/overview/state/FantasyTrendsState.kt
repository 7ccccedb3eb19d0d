/*
 * Wraps fantasy trends data as an overview card, created only through getCard. getCard returns
 * null unless a context and trends are present and the team's league is points-based or has the
 * "dummy-league" id.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class FantasyTrendsState private constructor(
    internal var context: Context,
    var fantasyTrends: FantasyTrendsBody
) : OverviewCard {
    companion object {
        fun getCard(
            context: Context?,
            trends: FantasyTrendsBody?,
            myFantasyTeam: MyFantasyTeam?
        ): FantasyTrendsState? {
            // The team is only checked here and is not stored in the card.
            return if (context == null || trends == null || !isPointsOrDummyLeague(myFantasyTeam)) {
                null
            } else FantasyTrendsState(context, trends)
        }

        /**
         * With a null team, the safe call makes the league-id comparison false.
         */
        private fun isPointsOrDummyLeague(myFantasyTeam: MyFantasyTeam?): Boolean {
            return FantasyDataUtils.isPointsBasedLeague(myFantasyTeam) ||
                    "dummy-league" == myFantasyTeam?.leagueId
        }
    }
}
