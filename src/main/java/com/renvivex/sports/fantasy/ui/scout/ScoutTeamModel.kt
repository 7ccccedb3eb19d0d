/*
 * Turns a flat roster into per-sport player groups and answers grid cell queries by flat row
 * index. updateData clears the groups and, by the team's league sport, splits players by position
 * into titled ScoutPlayerGroup objects whose stat headers come from ScoutTeamStatFilter; only
 * non-empty groups are kept, in a fixed order. Every getter maps a flat row to a group and an
 * offset by walking the groups in order. useOverviewStats must be set before updateData, since
 * headers are fetched only while grouping.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class ScoutTeamModel(
    private val context: Context?,
    private val myFantasyTeam: MyFantasyTeam?
) {

    /**
     * Column count for the grid, set on each grouping; for baseball and hockey it is the longer
     * header list, e.g. 8 pitcher and 10 batter headers give 10.
     */
    var statsCount = 0
        private set
    private val scoutTeamStatFilter: ScoutTeamStatFilter = ScoutTeamStatFilter(context, myFantasyTeam)
    val scoutPlayerGroups: MutableList<ScoutPlayerGroup> = ArrayList()
    /**
     * Size of the whole list passed in, including players no group took, so it can exceed
     * numGroupedPlayers.
     */
    var numPlayers = 0
        private set

    /** The players placed in a group, the ones the grid shows. */
    private val numGroupedPlayers: Int get() = scoutPlayerGroups.sumOf { it.numPlayers }

    /**
     * @param players list of player
     */
    fun updateData(players: List<Player?>?) {
        // A null list is ignored, leaving the current groups and counts as they were.
        if (players == null) {
            return
        }
        // still update with no roster players so we dont show a stale list
        scoutPlayerGroups.clear()
        this.numPlayers = players.size
        initPlayerGroups(players)
    }

    private fun initPlayerGroups(players: List<Player?>) {
        // A null team, null league key or a sport outside the four names adds no groups and leaves
        // statsCount unchanged.
        val sport = myFantasyTeam?.leagueKey?.sport
        when (sport) {
            "football" -> sortFootball(players)
            "baseball" -> sortBaseball(players)
            "basketball" -> sortBasketball(players)
            "hockey" -> sortHockey(players)
        }
    }

    /**
     * Entries must be non-null, here and in the hockey and football sorts: the !! on each player
     * throws NullPointerException for a null one, and context must be non-null too.
     */
    private fun sortBaseball(players: List<Player?>) {
        val pitcherStats: List<String> = scoutTeamStatFilter.getPitcherStats(useOverviewStats)
        val batterStats: List<String> = scoutTeamStatFilter.getBatterStats(useOverviewStats)
        statsCount = Math.max(pitcherStats.size, batterStats.size)
        val pitchersGroup = ScoutPlayerGroup("baseball", context!!.getString(R.string.my_team_pitchers_header), pitcherStats)
        val battersGroup = ScoutPlayerGroup("baseball", context.getString(R.string.my_team_batters_header), batterStats)
        for (player in players) {
            if (FantasyDataUtils.isPitcher(player!!.position)) {
                pitchersGroup.addPlayer(player)
            } else {
                battersGroup.addPlayer(player)
            }
        }
        // Batters are added before pitchers, so they are group 0 when both exist; an empty group
        // is dropped and the other takes index 0.
        if (battersGroup.numPlayers > 0) {
            scoutPlayerGroups.add(battersGroup)
        }
        if (pitchersGroup.numPlayers > 0) {
            scoutPlayerGroups.add(pitchersGroup)
        }
    }

    private fun sortHockey(players: List<Player?>) {
        val skatersStats: List<String> = scoutTeamStatFilter.getSkaterStats(useOverviewStats)
        val goaliesStats: List<String> = scoutTeamStatFilter.getGoalieStats(useOverviewStats)
        statsCount = Math.max(skatersStats.size, goaliesStats.size)
        val skatersGroup = ScoutPlayerGroup("hockey", context!!.getString(R.string.my_team_skaters_header), skatersStats)
        val goaliesGroup = ScoutPlayerGroup("hockey", context.getString(R.string.my_team_goalies_header), goaliesStats)
        for (player in players) {
            if (FantasyDataUtils.isGoalie(player!!.position)) {
                goaliesGroup.addPlayer(player)
            } else {
                skatersGroup.addPlayer(player)
            }
        }
        if (skatersGroup.numPlayers > 0) {
            scoutPlayerGroups.add(skatersGroup)
        }
        if (goaliesGroup.numPlayers > 0) {
            scoutPlayerGroups.add(goaliesGroup)
        }
    }

    private fun sortFootball(players: List<Player?>) {
        val offenseStats: List<String> = scoutTeamStatFilter.getFootballOffenseStats(useOverviewStats)
        val kickerStats: List<String> = scoutTeamStatFilter.getFootballKickerStats(useOverviewStats)
        val dstStats: List<String> = scoutTeamStatFilter.getFootballDSTStats(useOverviewStats)
        val idpStats: List<String> = scoutTeamStatFilter.getFootballIDPStats(useOverviewStats)
        // The column count follows the offense headers alone, and getStatTitle stops every
        // football group at this count.
        statsCount = offenseStats.size
        val offenseGroup = ScoutPlayerGroup("football", context!!.getString(R.string.my_team_offense_header), offenseStats)
        val kickerGroup = ScoutPlayerGroup("football", context.getString(R.string.my_team_kickers_header), kickerStats)
        val dstGroup = ScoutPlayerGroup("football", context.getString(R.string.my_team_dst_header), dstStats)
        val idpGroup = ScoutPlayerGroup("football", context.getString(R.string.my_team_idp_header), idpStats)
        // Checks run in order and the first match wins; a player matching none is counted in
        // numPlayers but placed in no group.
        for (player in players) {
            if (FantasyDataUtils.isFootballOffensePosition(player!!.position)) {
                offenseGroup.addPlayer(player)
            } else if (FantasyDataUtils.isKicker(player.position)) {
                kickerGroup.addPlayer(player)
            } else if (FantasyDataUtils.isFootballDstPosition(player.position)) {
                dstGroup.addPlayer(player)
            } else if (FantasyDataUtils.isFootballIdpPosition(player.position)) {
                idpGroup.addPlayer(player)
            }
        }
        if (offenseGroup.numPlayers > 0) {
            scoutPlayerGroups.add(offenseGroup)
        }
        if (kickerGroup.numPlayers > 0) {
            scoutPlayerGroups.add(kickerGroup)
        }
        if (dstGroup.numPlayers > 0) {
            scoutPlayerGroups.add(dstGroup)
        }
        if (idpGroup.numPlayers > 0) {
            scoutPlayerGroups.add(idpGroup)
        }
    }

    /**
     * Every entry goes to the one group with no position check.
     */
    private fun sortBasketball(players: List<Player?>) {
        val stats: List<String> = scoutTeamStatFilter.getBasketballStats(useOverviewStats)
        statsCount = stats.size
        val playersGroup: ScoutPlayerGroup = ScoutPlayerGroup("basketball", context!!.getString(R.string.my_team_players_header), stats)
        for (player in players) {
            playersGroup.addPlayer(player)
        }
        if (playersGroup.numPlayers > 0) {
            scoutPlayerGroups.add(playersGroup)
        }
    }

    private class GroupedIndex {
        var groupIndex = 0
        var indexInGroup = 0
    }

    /**
     * Read only while grouping, so a change takes effect on the next updateData.
     */
    var useOverviewStats = false

    /**
     * Callers must pass an index below the grouped player count: a larger one resolves to group 0,
     * offset 0, and with no groups the list lookup throws IndexOutOfBoundsException.
     */
    fun getPlayerViewModel(flatIndex: Int): ScoutedPlayer {
        val groupedIndex: GroupedIndex = flatIndexToGroupedIndex(flatIndex)
        val group: ScoutPlayerGroup = scoutPlayerGroups[groupedIndex.groupIndex]
        return group.getScoutedPlayer(groupedIndex.indexInGroup)
    }

    fun getPlayerStat(flatIndex: Int, statIndex: Int): String {
        // Indices past the grouped players give an empty string instead of a lookup.
        if (flatIndex >= numGroupedPlayers) {
            return ""
        }
        val groupedIndex: GroupedIndex = flatIndexToGroupedIndex(flatIndex)
        val stats: List<String?> = scoutPlayerGroups[groupedIndex.groupIndex].getScoutedPlayer(groupedIndex.indexInGroup).stats
        // Missing or null stat values come back as an empty string, so a row with fewer values
        // than columns shows blanks.
        return if (statIndex < stats.size) {
            stats[statIndex] ?: ""
        } else {
            ""
        }
    }

    /**
     * Gives the group's position in scoutPlayerGroups, which shifts when an earlier group was
     * empty.
     */
    fun getPlayerGroupId(flatIndex: Int): Int {
        val groupedIndex: GroupedIndex = flatIndexToGroupedIndex(flatIndex)
        return groupedIndex.groupIndex
    }

    fun getTitleForIndex(flatIndex: Int): String {
        if (flatIndex >= numGroupedPlayers) {
            return ""
        }
        val groupedIndex: GroupedIndex = flatIndexToGroupedIndex(flatIndex)
        return scoutPlayerGroups[groupedIndex.groupIndex].title
    }

    fun getStatTitle(flatIndex: Int, statIndex: Int): String {
        // Titles are bounded twice, by the shared statsCount and by the group's own header list:
        // with 10 columns, a pitcher group with 8 headers gives blanks at 8 and 9.
        return if (flatIndex >= numGroupedPlayers || statIndex >= statsCount) {
            ""
        } else {
            val groupedIndex: GroupedIndex = flatIndexToGroupedIndex(flatIndex)
            val group: Int = groupedIndex.groupIndex
            if (statIndex < scoutPlayerGroups[group].statsHeaders.size) scoutPlayerGroups[group].statsHeaders[statIndex] else ""
        }
    }

    /**
     * Walks the groups summing their sizes: with 10 batters then 5 pitchers, flat index 12 is not
     * below 10, so 10 are counted, then 12 < 15 places it in group 1 at offset 2.
     */
    private fun flatIndexToGroupedIndex(flatIndex: Int): GroupedIndex {
        val index: GroupedIndex = GroupedIndex()
        var itemsSoFar = 0
        val count = scoutPlayerGroups.size
        for (group in 0 until count) {
            val itemsInGroup = scoutPlayerGroups[group].numPlayers
            if (flatIndex < itemsSoFar + itemsInGroup) {
                index.groupIndex = group
                index.indexInGroup = flatIndex - itemsSoFar
                return index
            }
            itemsSoFar += itemsInGroup
        }
        // Reached when no group holds the index, such as one at or past the grouped total or when
        // there are no groups; the result is group 0, offset 0.
        return index
    }
}
