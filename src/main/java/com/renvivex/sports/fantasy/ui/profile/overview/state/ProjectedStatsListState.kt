/*
 * Builds the list of sport-specific projected-stats cards for a player. getCard admits only
 * pre-season or in-season players. init then takes the first N entries of projectedStatsList,
 * where N is maxCards capped by the list size. It hands each entry to the baseball or football
 * card factory, chosen by the team's sport. Entries a factory rejects are skipped, so statsList
 * can end up shorter than N.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.ProjectedStats
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard

internal class ProjectedStatsListState private constructor(
    private val mContext: Context,
    private val mPlayerProfile: PlayerProfile,
    private val mMyFantasyTeam: MyFantasyTeam,
    private val mPositionMode: PositionMode
) : OverviewCard {
    private val mStatsList = ArrayList<StatsCard?>()

    // Number of projected stats cards to show for the player's season status
    private val maxCards: Int
        get() {
            // For example, an in-season player in a daily league gets up to 3 cards and in a
            // non-daily league up to 2, while a pre-season player gets 1.
            when (mPlayerProfile.careerInfo.seasonStatus) {
                CareerInfo.PRE_SEASON -> return 1
                CareerInfo.IN_SEASON -> return if (mPlayerProfile.fantasyInfo.leagueInfo.isDailyLeague)
                    3
                else
                    2
            }
            // Any other status yields 0, though getCard never builds an instance for such a
            // player.
            return 0
        }

    val statsList: List<StatsCard?>
        get() = mStatsList

    init {
        val projectedStatsList = mPlayerProfile.playerStats.projectedStatsList
        // Capping by the list size keeps the loop inside the list. For example, an in-season daily
        // player with 2 projections gives min(3, 2) = 2 cards, and an empty list gives none.
        val maxCards = Math.min(maxCards, projectedStatsList.size)
        for (i in 0 until maxCards) {
            addToStatsList(projectedStatsList[i])
        }
    }

    private fun addToStatsList(stats: ProjectedStats) {
        // A null sport becomes an empty string, which matches no branch. Any sport other than
        // baseball or football therefore adds no cards.
        val sport = mMyFantasyTeam.sport ?: ""

        when (sport) {
            "baseball" -> BaseballProjectedStatsState.getCard(mContext, mPlayerProfile, stats, mPositionMode)?.let { card ->
                mStatsList.add(card)
            }
            "football" -> FootballProjectedStatsState.getCard(mContext, mPlayerProfile, stats)?.let { card ->
                mStatsList.add(card)
            }
        }
    }

    companion object {
        fun getCard(
            context: Context?,
            playerProfile: PlayerProfile?,
            myFantasyTeam: MyFantasyTeam?,
            positionMode: PositionMode?
        ): ProjectedStatsListState? {
            // All four inputs must be non-null and the season status must be pre-season or
            // in-season; otherwise the result is null.
            return if (null != context && null != playerProfile && null != myFantasyTeam && null != positionMode) {
                if (CareerInfo.PRE_SEASON == playerProfile.careerInfo.seasonStatus
                    || CareerInfo.IN_SEASON == playerProfile.careerInfo.seasonStatus
                ) {
                    ProjectedStatsListState(context, playerProfile, myFantasyTeam, positionMode)
                } else null
            } else null
        }
    }
}
