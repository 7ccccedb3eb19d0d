/*
 * Describes the game behind a player's odds: both teams with ids and records, status, start time
 * and GameOdds.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOddsGame(
    val game_status: String?,
    val odds: GameOdds?,
    val away_team_name: String?,
    val away_team_record: String?,
    val away_team_id: String?,
    val home_team_name: String?,
    val home_team_record: String?,
    val home_team_id: String?,
    val start_time: String?
)
