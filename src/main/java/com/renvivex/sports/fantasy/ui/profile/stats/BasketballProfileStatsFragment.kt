package com.renvivex.sports.fantasy.ui.profile.stats

import android.os.Bundle
import android.util.Pair
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.stats.ProfileStatsAdapter.RowData
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * A [ProfileStatsFragment] dealing with basketball stats.
 */
class BasketballProfileStatsFragment : ProfileStatsFragment() {
    /**
     * Builds a [RowData] object for basketball.
     *
     * @param sectionTitle The title of the section.
     * @param playerStats The player stats.
     */
    override fun buildRowData(sectionTitle: String?, playerStats: PlayerStats?): RowData? {
        // Unlike the other sports, no profile data is needed here, because no position is read
        // from it. Null is returned only when playerStats is null.
        return playerStats?.let {
            val rowData = RowData()

            rowData.apply {
                // Twelve titles fill exactly two rows of six columns.
                numOfColumns = 6
                title = sectionTitle
                statsList = buildStatsList(it)
            }

            rowData
        }
    }

    /**
     * Builds a list of stats from the player data.
     *
     * @param player The player stats.
     */
    private fun buildStatsList(player: PlayerStats): List<Pair<String, String>> {
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        // Stat titles in the order they are shown.
        val statsInOrder = arrayOf(
            "G",
            "MPG",
            "FG",
            "FGP",
            "FTP",
            "3PT",
            "RPG",
            "APG",
            "SPG",
            "TPG",
            "BPG",
            "PPG"
        )
        // Each display title is turned into a stat name using the player's pos. That stat name,
        // not the title, is used both to look up the value and to format it, while the title is
        // what is shown.
        statsInOrder.forEach { title ->
            val statName = FantasyDataUtils.convertStatTitleToStatName("basketball", player.pos, title)
            statsList.add(
                Pair(
                    title,
                    FantasyDataUtils.formatStatForSport("basketball", statName, player.getStat(statName))
                )
            )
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
         * Creates a new instance of the [BasketballProfileStatsFragment].
         *
         * @param myFantasyTeam The team.
         * @param playerId The player's ID.
         */
        fun newInstance(
                myFantasyTeam: MyFantasyTeam?,
                playerId: String?
        ): BasketballProfileStatsFragment {
            val args = Bundle().apply {
                putString("extra_player_id", playerId)
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }

            val fragment = BasketballProfileStatsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
