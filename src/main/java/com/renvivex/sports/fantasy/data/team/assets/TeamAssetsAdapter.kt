/*
 * Turns a team assets response into a flat list of player objects. getPlayersFromTeamAssets walks
 * the lineup's roster groups, then their positions, then their player ids. For each id,
 * getPlayerWithContext builds a PlayerStats that carries the id and fills it from whichever
 * context tables are present, using the add helpers. Each helper does nothing when the player or
 * its lookup result is null, so a player missing from a table keeps the defaults for those fields.
 * The roster group's lineup type is stamped on each result after it is built.
 */
package com.renvivex.sports.fantasy.data.team.assets

import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats

object TeamAssetsAdapter {
    @JvmStatic
    fun getPlayersFromTeamAssets(teamAssetsBody: TeamAssetsBody?): List<PlayerCommon> {
        val list = ArrayList<PlayerCommon>()
        // If the body, its assets, the lineup or its group list is null, the empty list is
        // returned right away.
        val lineup = teamAssetsBody?.team_assets?.lineup?.allRosterGroups
                ?: return list
        for (group in teamAssetsBody.team_assets?.lineup!!.allRosterGroups) {
            for (position in group.lineupPositions) {
                for (playerId in position.playerIds) {
                    // Output follows group, then position, then id order. An id listed more than
                    // once is added once per listing. A null id is skipped, and a null context
                    // drops every player.
                    getPlayerWithContext(playerId ?: continue, teamAssetsBody.context)
                        ?.also {
                            // The status comes from the group, not from the player data, so an id
                            // listed in two groups yields two separate objects, each tagged with
                            // its own group's type.
                            it.rosterStatus = group.lineupType
                            list.add(it)
                        }
                }
            }
        }
        return list
    }

    /**
     * Returns null only when the context is null; otherwise a player with its id is returned, even
     * if no table knows that id.
     */
    private fun getPlayerWithContext(playerId: String, assetsContext: TeamAssetsBody.AssetsContext?): PlayerCommon? {
        if (assetsContext == null)
            return null

        val player = PlayerStats()
        player.id = playerId
        assetsContext.players?.also {
            // Player info is applied before the stats map, so a bye_week key in the stats map
            // replaces the bye week set from player info.
            addPlayerInfo(player, it.getPlayer(playerId))
        }
        assetsContext.player_stats?.also {
            addPlayerStats(player, it.getPlayerStats(playerId))
        }
        assetsContext.player_roster_trends?.also {
            addRosterTrends(player, it.getPlayerRosterTrends(playerId))
        }
        assetsContext.player_wildcards?.also {
            addWildcards(player, it.getPlayerWildcards(playerId))
        }
        assetsContext.player_fantasy_stats?.also {
            addFantasyStats(player, it.getPlayerFantasyStats(playerId))
        }
        assetsContext.player_injuries?.also {
            addInjuries(player, it.getPlayerInjuries(playerId))
        }
        return player
    }

    private fun addPlayerInfo(player: PlayerCommon?, playerInfo: PlayersContext.Player?) {
        if (player == null || playerInfo == null)
            return
        player.firstname = playerInfo.firstname
        player.lastname = playerInfo.lastname
        player.age = playerInfo.age
        player.fullname = playerInfo.fullname
        player.jersey = playerInfo.jersey
        player.position = playerInfo.position
        player.rosterPos = playerInfo.roster_pos
        player.eligiblePositions = playerInfo.eligible_positions
        player.icons = playerInfo.icons
        player.proTeam = playerInfo.pro_team
        // Bye week is kept in the stat table rather than in a field of its own.
        player.setStat("bye_week", playerInfo.bye_week)
        player.opponents = playerInfo.opponents
        player.photo = playerInfo.photo
    }

    private fun addPlayerStats(player: PlayerCommon?, playerStats: Map<String, String>?) {
        if (player == null || playerStats == null)
            return

        // Every entry of the map goes through setStat, one key at a time.
        for ((key, value) in playerStats) {
            player.setStat(key, value)
        }
    }

    private fun addRosterTrends(player: PlayerCommon?, playerInfo: RosterTrendsContext.Player?) {
        if (player == null || playerInfo == null)
            return

        player.percentowned = playerInfo.percent_owned
        player.percentstarted = playerInfo.percent_started
    }

    private fun addWildcards(player: PlayerCommon?, playerWildcards: Map<String, String>?) {
        if (player == null || playerWildcards == null)
            return

        // Replaces whatever wildcards the player held with the map found in the context.
        player.wildcards = playerWildcards
    }

    private fun addInjuries(player: PlayerCommon?, playerInfo: PlayerInjuriesContext.Player?) {
        if (player == null || playerInfo == null)
            return
        // A new Injury is built on each call, so any earlier injury on the player is replaced.
        player.injury = Injury()
                .also {
                    it.status_full = playerInfo.status_full
                    it.status = playerInfo.status
                    it.injury_type = playerInfo.injury_type
                    it.expected_return = playerInfo.expected_return
                    it.return_date = playerInfo.return_date
                    it.return_month = playerInfo.return_month
                    it.early_mid_late = playerInfo.early_mid_late
                    it.timestamp = playerInfo.timestamp
                }
    }

    private fun addFantasyStats(player: PlayerCommon?, playerInfo: PlayerFantasyStatsContext.Player?) {
        if (player == null || playerInfo == null)
            return
        player.avgPoints = playerInfo.avg_points
        player.projectedPoints = playerInfo.projected_points
        player.previousPeriodPoints = playerInfo.previous_period_points
        player.seasonProjectedPoints = playerInfo.season_projected_points
        player.ytdPoints = playerInfo.ytd_points
    }
}
