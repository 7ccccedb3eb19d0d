/*
 * Builds the ordered list of cards shown on a player's profile overview and reports each card's
 * view type. The constructor reads the player's position and fills the list once. It picks the
 * baseball or football order from the fantasy team's league sport; basketball, hockey, any other
 * sport or a missing team produce no cards. Each card comes from a state class's getCard factory,
 * and addCard drops null results, so the list holds only cards a factory actually built. Callers
 * then read it by index through getCardCount, getCardAtPosition and getCardTypeAtPosition, and
 * clear empties it.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import android.content.Context
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.state.BaseballActualStatsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.BaseballProjectedStatsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.FantasyTrendsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.FootballActualStatsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.FootballProjectedStatsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.FuboPlacementState
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupListState
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupState
import com.renvivex.sports.fantasy.ui.profile.overview.state.NewsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.NotificationState
import com.renvivex.sports.fantasy.ui.profile.overview.state.OutlookState
import com.renvivex.sports.fantasy.ui.profile.overview.state.ProjectedStatsListState
import com.renvivex.sports.fantasy.ui.profile.overview.state.SnapshotState
import com.renvivex.sports.fantasy.ui.profile.overview.state.VideoState
import com.renvivex.sports.fantasy.ui.profile.overview.state.WildcardsState

class Overview(
    private val mContext: Context,
    playerProfileData: PlayerProfileData,
    private val mMyFantasyTeam: MyFantasyTeam?,
    private val mPositionMode: PositionMode?
) {
    /**
     * Holds the built cards in display order; the element type is nullable, but addCard only ever
     * inserts non-null cards.
     */
    private val mCardList: MutableList<OverviewCard?>
    val playerPosition: String

    init {
        mCardList = ArrayList()
        // Throws if playerProfile is null; a null position becomes an empty string.
        playerPosition = playerProfileData.playerProfile!!.careerInfo.position ?: ""
        // Runs after mCardList is assigned, because addCard appends to that list.
        addCardsToList(playerProfileData)
    }

    private fun addCardsToList(playerProfileData: PlayerProfileData) {
        // Dispatch uses the league key's sport, while the matchup and stats helpers below read the
        // team's own sport field; a null team, league key or sport leaves the list empty.
        mMyFantasyTeam?.leagueKey?.sport?.let {
            when (it) {
                "baseball" -> addBaseballCards(playerProfileData)
                "football" -> addFootballCards(playerProfileData)
                // No overview cards for these sports
                "basketball", "hockey" -> {
                }
            }
        }
    }

    /**
     * Football order puts the matchup card right after fantasy trends, ahead of the placement
     * card, outlook and stats.
     */
    private fun addFootballCards(playerProfileData: PlayerProfileData) {
        val playerProfile = playerProfileData.playerProfile!!
        addCard(NotificationState.getCard(mContext, playerProfile))
        addCard(SnapshotState.getCard(mContext, playerProfile, mMyFantasyTeam?.leagueKey?.sport, mPositionMode))
        addCard(FantasyTrendsState.getCard(mContext, playerProfileData.fantasyTrends, mMyFantasyTeam))
        addMatchupCard(playerProfile)
        addCard(FuboPlacementState.getCard(mContext, playerProfile, mMyFantasyTeam))
        addCard(OutlookState.getCard(mContext, playerProfile))
        addProjectedStatsCard(playerProfile)
        addActualStatsCard(playerProfile)
        addCard(WildcardsState.getCard(mContext, playerProfile))
        addCard(VideoState.getCard(mContext, playerProfile, mMyFantasyTeam))
        addCard(NewsState.getCard(mContext, playerProfile))
    }

    /**
     * Baseball order differs from football: the matchup card comes after wildcards, and no
     * placement card is added.
     */
    private fun addBaseballCards(playerProfileData: PlayerProfileData) {
        val playerProfile = playerProfileData.playerProfile!!
        addCard(NotificationState.getCard(mContext, playerProfile))
        addCard(SnapshotState.getCard(mContext, playerProfile, mMyFantasyTeam?.leagueKey?.sport, mPositionMode))
        addCard(FantasyTrendsState.getCard(mContext, playerProfileData.fantasyTrends, mMyFantasyTeam))
        addCard(OutlookState.getCard(mContext, playerProfile))
        addProjectedStatsCard(playerProfile)
        addActualStatsCard(playerProfile)
        addCard(WildcardsState.getCard(mContext, playerProfile))
        addMatchupCard(playerProfile)
        addCard(VideoState.getCard(mContext, playerProfile, mMyFantasyTeam))
        addCard(NewsState.getCard(mContext, playerProfile))
    }

    /**
     * Factories return null when a card has nothing to show; skipping those keeps the index-based
     * accessors free of gaps.
     */
    private fun addCard(card: OverviewCard?) {
        if (card == null) {
            return
        }
        mCardList.add(card)
    }

    private fun addMatchupCard(playerProfile: PlayerProfile) {
        // The !! holds on this path because addCardsToList only calls the sport helpers when the
        // team is non-null.
        when (mMyFantasyTeam!!.sport) {
            "baseball" -> addCard(MatchupListState.getCard(mContext, playerProfile, mMyFantasyTeam, mPositionMode))
            "football" -> if (playerProfile.schedule.games != null && !playerProfile.schedule.games.isEmpty()) {
                // Only the first scheduled game gets a matchup card; a null or empty schedule adds
                // none.
                addCard(MatchupState.getCard(mContext, playerProfile, mMyFantasyTeam, playerProfile.schedule.games[0]))
            }
            "basketball", "hockey" -> {
            }
        }
    }

    private fun addProjectedStatsCard(playerProfile: PlayerProfile) {
        // Exactly one projection gets a sport-specific card; zero projections or several, say
        // three, fall through to the list card instead.
        if (playerProfile.playerStats.projectedStatsList.size == 1) {
            val stats = playerProfile.playerStats.projectedStatsList[0]
            when (mMyFantasyTeam!!.sport) {
                "baseball" -> addCard(BaseballProjectedStatsState.getCard(mContext, playerProfile, stats, mPositionMode))
                "football" -> addCard(FootballProjectedStatsState.getCard(mContext, playerProfile, stats))
                "basketball", "hockey" -> {
                }
            }
        } else {
            // This branch does not check the sport, so it runs for every sport that reaches this
            // method.
            addCard(ProjectedStatsListState.getCard(mContext, playerProfile, mMyFantasyTeam, mPositionMode))
        }
    }

    private fun addActualStatsCard(playerProfile: PlayerProfile) {
        when (mMyFantasyTeam!!.sport) {
            "baseball" -> addCard(BaseballActualStatsState.getCard(mContext, playerProfile, mPositionMode))
            "football" -> addCard(FootballActualStatsState.getCard(mContext, playerProfile))
            "basketball", "hockey" -> {
            }
        }
    }

    fun clear() {
        mCardList.clear()
    }

    fun getCardCount(): Int {
        return mCardList.size
    }

    fun getCardAtPosition(position: Int): OverviewCard? {
        return mCardList[position]
    }

    /**
     * Checks run in order and the first match wins, so a card matching several types gets the
     * earlier id; an unrecognized card gives -1, and an out-of-range position throws.
     */
    fun getCardTypeAtPosition(position: Int): Int {
        val card = mCardList[position]
        if (card is NotificationState) {
            return TYPE_NOTIFICATION
        }
        if (card is VideoState) {
            return TYPE_VIDEO
        }
        if (card is NewsState) {
            return TYPE_NEWS
        }
        if (card is OutlookState) {
            return TYPE_OUTLOOK
        }
        if (card is SnapshotState) {
            return TYPE_SNAPSHOT
        }
        if (card is MatchupListState) {
            return TYPE_MATCHUP_LIST
        }
        if (card is WildcardsState) {
            return TYPE_CONTRACT
        }
        if (card is StatsCard) {
            return TYPE_STATS
        }
        if (card is ProjectedStatsListState) {
            return TYPE_STATS_LIST
        }
        if (card is MatchupState) {
            return TYPE_MATCHUP
        }
        if (card is FantasyTrendsState) {
            return TYPE_FANTASY_TRENDS
        }
        return if (card is FuboPlacementState) {
            TYPE_FUBO_PLACEMENT
        } else -1
    }

    /**
     * Each id is a distinct view-type value, so renumbering changes what getCardTypeAtPosition
     * hands its callers.
     */
    companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_VIDEO = 1
        const val TYPE_NEWS = 2
        const val TYPE_OUTLOOK = 3
        const val TYPE_SNAPSHOT = 4
        const val TYPE_MATCHUP_LIST = 5
        const val TYPE_STATS = 6
        const val TYPE_CONTRACT = 7
        const val TYPE_STATS_LIST = 8
        const val TYPE_MATCHUP = 9
        const val TYPE_FANTASY_TRENDS = 10
        const val TYPE_FUBO_PLACEMENT = 11
    }
}
