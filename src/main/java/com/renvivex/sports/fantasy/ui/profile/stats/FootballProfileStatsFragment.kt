/*
 * Turns one PlayerStats record into a five-column RowData for the football profile stats screen,
 * picking a stat list by the player's position. buildRowData reads the position from the inherited
 * mPlayerProfileData and dispatches through a when on position strings to one of six private
 * builders. Each builder fills label/value pairs in display order, with labels from string
 * resources and every value passed through FantasyDataUtils.formatStatNumberOnePlaces. Unlike
 * baseball, the formatter here is not keyed by the stat label. The companion factory stores only
 * the player id and team in the arguments, and fantasy trends are always off.
 */
package com.renvivex.sports.fantasy.ui.profile.stats

import android.os.Bundle
import android.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.stats.ProfileStatsAdapter.RowData
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * A [ProfileStatsFragment] for football.
 */
class FootballProfileStatsFragment : ProfileStatsFragment() {

    /**
     * Builds a [RowData] object for football.
     *
     * @param sectionTitle The title of the section.
     * @param playerStats The player stats.
     */
    override fun buildRowData(sectionTitle: String?, playerStats: PlayerStats?): RowData? {
        // Both playerStats and mPlayerProfileData must be non-null. The return inside the nested
        // let leaves buildRowData directly, so the trailing return null covers only the null
        // cases.
        playerStats?.let { player ->
            mPlayerProfileData?.let { playerProfileData ->
                val rowData = RowData().apply {
                    title = sectionTitle
                    // Five columns line up with the builders' lengths. QB, RB and WR/TE return ten
                    // pairs each (two full multiples of five), while K, DST and DL return five
                    // each.
                    numOfColumns = 5
                }
                // The position is only read after the RowData exists, but nothing here depends on
                // that order. It is the sole input to the when below.
                val position = getPosition(playerProfileData.playerProfileBody)

                // Build RowDataList by position
                when (position) {

                    "DST", "ST",
                    "D" -> {
                        // "DST", "ST" and "D" share the list that opens with the pa field. The
                        // individual defender list below opens with tk instead; the remaining four
                        // stats are the same in both.
                        rowData.statsList = buildDSTStatsList(player)
                    }
                    "QB", "TQB" -> {
                        // "QB" and "TQB" get passing fields first, then rushing, then fl, for ten
                        // pairs in all.
                        rowData.statsList = buildQbStatsList(player)
                    }
                    "RB" -> {
                        // "RB" gets rushing first and receiving second. The wide receiver and
                        // tight end list reverses that order.
                        rowData.statsList = buildRbStatsList(player)
                    }
                    "WR", "TE" -> {
                        // Example: a position of "TE" matches this branch, so the row gets ten
                        // pairs beginning with the tar field. That fills the five columns exactly
                        // twice.
                        rowData.statsList = buildWrTeStatsList(player)
                    }
                    "K" ->{
                        // "K" gets the five-entry list built from the fga, fg, fgLg, xpAtt and xp
                        // fields.
                        rowData.statsList = buildKStatsList(player)
                    }
                    "DL", "LB",
                    "DB" ->{
                        // "DL", "LB" and "DB" share one list. Any position matching none of the
                        // branches leaves statsList at RowData's default, because the when has no
                        // else branch.
                        rowData.statsList = buildDLStatsList(player)
                    }
                }

                // The row is returned non-null even when no branch matched. An unknown position
                // therefore still produces a titled row rather than null.
                return rowData
            }
        }

        // Reached only when playerStats or mPlayerProfileData is null.
        return null
    }

    /**
     * Builds a list of stats from the player (QB) data.
     *
     * @param player The player stats.
     */
    private fun buildQbStatsList(player: PlayerStats): List<Pair<String, String>> {
        // The add order is the display order. The stat_INT label here is paired with paInt, while
        // the defensive lists pair the same label with the int field. getString needs the fragment
        // attached and throws IllegalStateException otherwise.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_PATT), FantasyDataUtils.formatStatNumberOnePlaces(player.paAtt)))
        statsList.add(Pair(getString(R.string.stat_COM), FantasyDataUtils.formatStatNumberOnePlaces(player.paCmp)))
        statsList.add(Pair(getString(R.string.stat_PAYD), FantasyDataUtils.formatStatNumberOnePlaces(player.paYd)))
        statsList.add(Pair(getString(R.string.stat_PATD), FantasyDataUtils.formatStatNumberOnePlaces(player.paTD)))
        statsList.add(Pair(getString(R.string.stat_INT), FantasyDataUtils.formatStatNumberOnePlaces(player.paInt)))
        statsList.add(Pair(getString(R.string.stat_RUATT), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAtt)))
        statsList.add(Pair(getString(R.string.stat_RUYD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruYd)))
        statsList.add(Pair(getString(R.string.stat_RUAVG), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAvg)))
        statsList.add(Pair(getString(R.string.stat_RUTD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruTD)))
        statsList.add(Pair(getString(R.string.stat_FL), FantasyDataUtils.formatStatNumberOnePlaces(player.fl)))
        return statsList
    }

    /**
     * Builds a list of stats from the player (RB) data.
     *
     * @param player The player stats.
     */
    private fun buildRbStatsList(player: PlayerStats): List<Pair<String, String>> {
        // These ten pairs run in the order ruAtt, ruYd, ruAvg, ruTD, fl, then the five receiving
        // fields from tar to reTD.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_RUATT), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAtt)))
        statsList.add(Pair(getString(R.string.stat_RUYD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruYd)))
        statsList.add(Pair(getString(R.string.stat_RUAVG), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAvg)))
        statsList.add(Pair(getString(R.string.stat_RUTD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruTD)))
        statsList.add(Pair(getString(R.string.stat_FL), FantasyDataUtils.formatStatNumberOnePlaces(player.fl)))
        statsList.add(Pair(getString(R.string.stat_TAR), FantasyDataUtils.formatStatNumberOnePlaces(player.tar)))
        statsList.add(Pair(getString(R.string.stat_REC), FantasyDataUtils.formatStatNumberOnePlaces(player.recpt)))
        statsList.add(Pair(getString(R.string.stat_REYD), FantasyDataUtils.formatStatNumberOnePlaces(player.reYd)))
        statsList.add(Pair(getString(R.string.stat_REAVG), FantasyDataUtils.formatStatNumberOnePlaces(player.reAvg)))
        statsList.add(Pair(getString(R.string.stat_RETD), FantasyDataUtils.formatStatNumberOnePlaces(player.reTD)))
        return statsList
    }

    /**
     * Builds a list of stats from the player (WR / TE) data.
     *
     * @param player The player stats.
     */
    private fun buildWrTeStatsList(player: PlayerStats): List<Pair<String, String>> {
        // This list holds the same ten fields as the running back list, reordered so the receiving
        // fields lead. The fl field moves to the end.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_TAR), FantasyDataUtils.formatStatNumberOnePlaces(player.tar)))
        statsList.add(Pair(getString(R.string.stat_REC), FantasyDataUtils.formatStatNumberOnePlaces(player.recpt)))
        statsList.add(Pair(getString(R.string.stat_REYD), FantasyDataUtils.formatStatNumberOnePlaces(player.reYd)))
        statsList.add(Pair(getString(R.string.stat_REAVG), FantasyDataUtils.formatStatNumberOnePlaces(player.reAvg)))
        statsList.add(Pair(getString(R.string.stat_RETD), FantasyDataUtils.formatStatNumberOnePlaces(player.reTD)))
        statsList.add(Pair(getString(R.string.stat_RUATT), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAtt)))
        statsList.add(Pair(getString(R.string.stat_RUYD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruYd)))
        statsList.add(Pair(getString(R.string.stat_RUAVG), FantasyDataUtils.formatStatNumberOnePlaces(player.ruAvg)))
        statsList.add(Pair(getString(R.string.stat_RUTD), FantasyDataUtils.formatStatNumberOnePlaces(player.ruTD)))
        statsList.add(Pair(getString(R.string.stat_FL), FantasyDataUtils.formatStatNumberOnePlaces(player.fl)))
        return statsList
    }

    /**
     * Builds a list of stats from the player (K) data.
     *
     * @param player The player stats.
     */
    private fun buildKStatsList(player: PlayerStats): List<Pair<String, String>> {
        // The stat_LNG label is paired with the fgLg field, so the heading and the field name
        // differ.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_FGA), FantasyDataUtils.formatStatNumberOnePlaces(player.fga)))
        statsList.add(Pair(getString(R.string.stat_FG), FantasyDataUtils.formatStatNumberOnePlaces(player.fg)))
        statsList.add(Pair(getString(R.string.stat_LNG), FantasyDataUtils.formatStatNumberOnePlaces(player.fgLg)))
        statsList.add(Pair(getString(R.string.stat_XPA), FantasyDataUtils.formatStatNumberOnePlaces(player.xpAtt)))
        statsList.add(Pair(getString(R.string.stat_XP), FantasyDataUtils.formatStatNumberOnePlaces(player.xp)))
        return statsList
    }

    /**
     * Builds a list of stats from the player (DST) data.
     *
     * @param player The player stats.
     */
    private fun buildDSTStatsList(player: PlayerStats): List<Pair<String, String>> {
        // Team defense list: pa first, then the four fields shared with the individual defender
        // list.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_PA), FantasyDataUtils.formatStatNumberOnePlaces(player.pa)))
        statsList.add(Pair(getString(R.string.stat_SACK), FantasyDataUtils.formatStatNumberOnePlaces(player.sack)))
        statsList.add(Pair(getString(R.string.stat_INT), FantasyDataUtils.formatStatNumberOnePlaces(player.int)))
        statsList.add(Pair(getString(R.string.stat_FF), FantasyDataUtils.formatStatNumberOnePlaces(player.ff)))
        statsList.add(Pair(getString(R.string.stat_DFR), FantasyDataUtils.formatStatNumberOnePlaces(player.dfr)))
        return statsList
    }

    /**
     * Builds a list of stats from the player (DL) data.
     *
     * @param player The player stats.
     */
    private fun buildDLStatsList(player: PlayerStats): List<Pair<String, String>> {
        // This list differs from the team defense list only in its first entry, which pairs
        // stat_TKL with the tk field.
        val statsList: MutableList<Pair<String, String>> = mutableListOf()
        statsList.add(Pair(getString(R.string.stat_TKL), FantasyDataUtils.formatStatNumberOnePlaces(player.tk)))
        statsList.add(Pair(getString(R.string.stat_SACK), FantasyDataUtils.formatStatNumberOnePlaces(player.sack)))
        statsList.add(Pair(getString(R.string.stat_INT), FantasyDataUtils.formatStatNumberOnePlaces(player.int)))
        statsList.add(Pair(getString(R.string.stat_FF), FantasyDataUtils.formatStatNumberOnePlaces(player.ff)))
        statsList.add(Pair(getString(R.string.stat_DFR), FantasyDataUtils.formatStatNumberOnePlaces(player.dfr)))
        return statsList
    }

    /**
     * Indicates if the fantasy trends should be shown. They are never shown for football.
     */
    override fun shouldShowFantasyTrends(): Boolean {
        // Always false for football, regardless of league type.
        return false
    }

    companion object {

        /**
         * Creates a new instance of the [FootballProfileStatsFragment].
         *
         * @param myFantasyTeam The team.
         * @param playerId The player's ID.
         */
        fun newInstance(
                myFantasyTeam: MyFantasyTeam?, playerId: String?
        ): FootballProfileStatsFragment {
            // No position mode is stored, unlike the baseball factory. Only the player id and team
            // go in, under the same literal keys the other sport factories use, and either may be
            // null.
            val args = Bundle().apply {
                putString("extra_player_id", playerId)
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }

            // The no-argument constructor plus arguments lets Android recreate the fragment with
            // the same player and team.
            val fragment = FootballProfileStatsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
