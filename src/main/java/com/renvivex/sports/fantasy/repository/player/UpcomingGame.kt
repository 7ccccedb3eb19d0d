/*
 * Describes one upcoming game, with opponent pitcher and matchup stats as nested objects; yes/no
 * fields such as is_starting_pitcher and home_game, plus projected points, are kept as nullable
 * strings.
 */
package com.renvivex.sports.fantasy.repository.player

data class UpcomingGame(
    val start_time: String?,
    val period: String?,
    val is_starting_pitcher: String?,
    val home_game: String?,
    val opponent: String?,
    val opponent_pitcher: UpcomingStartOpponentPitcher?,
    val opponent_stats: UpcomingStartStats?,
    val career_vs_opponent: UpcomingStartStats?,
    val projected_fpts: String?
)
