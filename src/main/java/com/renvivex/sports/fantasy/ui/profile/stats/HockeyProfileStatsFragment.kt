package com.renvivex.sports.fantasy.ui.profile.stats

import android.os.Bundle
import android.util.Pair
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.stats.ProfileStatsAdapter.RowData
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * A [ProfileStatsFragment] for hockey.
 */
class HockeyProfileStatsFragment : ProfileStatsFragment() {

    /**
     * Builds a [RowData] object for hockey.
     *
     * @param sectionTitle The title of the section.
     * @param playerStats The player stats.
     */
    override fun buildRowData(sectionTitle: String?, playerStats: PlayerStats?): RowData? {
        // Returns null when either the stats or the loaded profile data is missing.
        playerStats?.let { player ->
            mPlayerProfileData?.let { playerProfileData ->
                val position = getPosition(playerProfileData.playerProfileBody)
                return RowData().apply {
                    numOfColumns = 6
                    title = sectionTitle
                    // Only a position that isGoalie accepts gets the goalie list. Every other
                    // position gets the skater list.
                    statsList =
                            if (FantasyDataUtils.isGoalie(position)) buildGoalieStatsList(
                                    player
                            ) else buildSkaterStatsList(player)
                }
            }
        }

        return null
    }

    /**
     * Builds a list of stats from the player (skater) data.
     *
     * @param player The player stats.
     */
    private fun buildSkaterStatsList(player: PlayerStats): List<Pair<String, String>> {
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        arrayOf(
                "GP",
                "G",
                "A",
                "PTS",
                "+/-",
                "SOG"
        ).forEach {
            // Each title serves three roles: the displayed label, the key for getStat, and the
            // formatting key. Renaming a title therefore changes which value is read. Basketball
            // differs, since it converts each title to a stat name first.
            statsList.add(Pair(it, FantasyDataUtils.formatStatForSport("hockey", it, player.getStat(it))))
        }

        return statsList
    }

    /**
     * Builds a list of stats from the player (goalie) data.
     *
     * @param player The player stats.
     */
    private fun buildGoalieStatsList(player: PlayerStats): List<Pair<String, String>> {
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        arrayOf(
                "GP",
                "W",
                "L",
                "S",
                "SO",
                "SPct"
        ).forEach {
            statsList.add(Pair(it, FantasyDataUtils.formatStatForSport("hockey", it, player.getStat(it))))
        }

        return statsList
    }

    /**
     * Indicates if the fantasy trends should be show. This is only true in points based leagues or a dummy league.
     */
    override fun shouldShowFantasyTrends(): Boolean {
        // When the league is not points-based, mMyFantasyTeam must be non-null, or the !! throws a
        // NullPointerException.
        return FantasyDataUtils.isPointsBasedLeague(mMyFantasyTeam) || "dummy-league" == mMyFantasyTeam!!.leagueId
    }

    companion object {
        /**
         * Creates a new instance of the [HockeyProfileStatsFragment].
         *
         * @param myFantasyTeam The team.
         * @param playerId The player's ID.
         */
        fun newInstance(
                myFantasyTeam: MyFantasyTeam?,
                playerId: String?
        ): HockeyProfileStatsFragment {
            val args = Bundle().apply {
                putString("extra_player_id", playerId)
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }

            val fragment = HockeyProfileStatsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
