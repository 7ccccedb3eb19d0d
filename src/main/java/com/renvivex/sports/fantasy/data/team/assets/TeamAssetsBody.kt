/*
 * Holds a parsed team assets response. team_assets carries the lineup and the draft pick
 * inventories, while context carries lookup tables keyed by player id that TeamAssetsAdapter reads
 * to fill in each lineup player. Every field starts as null, so any section absent from the
 * response stays null.
 */
package com.renvivex.sports.fantasy.data.team.assets

import com.renvivex.sports.fantasy.data.ApiResponseBody

class TeamAssetsBody : ApiResponseBody() {
    var team_assets: TeamAssets? = null
    var context: AssetsContext? = null

    class AssetsContext {
        var players: PlayersContext? = null
        var player_stats: PlayerStatsContext? = null
        var player_projections: PlayerStatsContext? = null
        var player_roster_trends: RosterTrendsContext? = null
        var player_wildcards: WildcardsContext? = null
        var player_fantasy_stats: PlayerFantasyStatsContext? = null
        var games: GamesContext? = null
        var player_injuries: PlayerInjuriesContext? = null
        var teams: TeamsContext? = null
        var pro_teams: ProTeamsContext? = null
    }

    class TeamAssets {
        var lineup: RosterLineup? = null
        var draft_picks: DraftPickInventory? = null
        var future_draft_picks: DraftPickInventory? = null
    }
}
