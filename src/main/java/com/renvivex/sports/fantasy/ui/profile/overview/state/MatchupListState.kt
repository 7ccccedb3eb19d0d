/*
 * Builds the list of per-game matchup cards for a player's schedule and the title shown above
 * them. getCard validates the inputs, then init calls setMatchups. setMatchups reads the primary
 * or the secondary game list according to the position mode and wraps each game in a MatchupState.
 * setPositionMode swaps the mode and rebuilds the list in place. The title switches between an
 * upcoming-starts label and a matchup count for the same mode.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard

class MatchupListState private constructor(
        var mContext: Context,
        var mPlayerProfile: PlayerProfile,
        var mMyFantasyTeam: MyFantasyTeam,
        private var mPositionMode: PositionMode
) : OverviewCard {

    /**
     * Declared before the init block so the list exists when setMatchups first runs.
     */
    var mMatchups = mutableListOf<MatchupState>()

    init {
        setMatchups()
    }

    private fun setMatchups() {
        // mode 0 = primary position schedule, mode 1 = secondary position schedule
        val matchups =
            when (mPositionMode.currentMode) {
                0 -> mPlayerProfile.schedule.games
                1 -> mPlayerProfile.schedule.gamesSecondary
                else -> {
                    mutableListOf<Game>()
                }
            }

        // Cleared after the source is chosen, so a mode change replaces the rows rather than
        // appending to them.
        mMatchups.clear()

        for (game in matchups) {
            // MatchupState.getCard may return null; such games are skipped. mMatchups.size can
            // therefore be smaller than the number of games.
            addToMatchups(MatchupState.getCard(mContext, mPlayerProfile, mMyFantasyTeam, game))
        }
    }

    private fun addToMatchups(matchupState: MatchupState?) {
        if (matchupState == null) {
            return
        }

        mMatchups.add(matchupState)
    }

    fun getMatchups(): MutableList<MatchupState> {
        return mMatchups
    }

    /**
     * When not starting, the count comes from the built list. For example, three matchup cards
     * produce the matchup string with "3".
     */
    fun getTitle(): String {

        val upcoming =
            when (mPositionMode.currentMode) {
                0 -> mPlayerProfile.schedule.isStarting
                1 -> mPlayerProfile.schedule.isStartingSecondary
                else -> false
            }

        return if (upcoming) {
            mContext.getString(R.string.player_profile_upcoming_starts)
        } else {
            mContext.getString(R.string.player_profile_matchup, mMatchups.size.toString())
        }
    }

    fun setPositionMode(positionMode: PositionMode?) {
        // A null mode is ignored, and the previous mode and matchups are kept.
        if (positionMode != null) {
            mPositionMode = positionMode
            setMatchups()
        }
    }

    companion object {
        fun getCard(context: Context?, playerProfile: PlayerProfile?, myFantasyTeam: MyFantasyTeam?, positionMode: PositionMode?): MatchupListState? {

            val card: MatchupListState?

            // only shown in season (status 1) when there are games scheduled
            card = if (context == null ||
                playerProfile == null ||
                myFantasyTeam == null ||
                CareerInfo.IN_SEASON != playerProfile.careerInfo.seasonStatus ||
                playerProfile.schedule.games.isEmpty() ||
                positionMode == null
            ) {
                null
            } else {
                MatchupListState(context, playerProfile, myFantasyTeam, positionMode)
            }

            return card
        }
    }
}
