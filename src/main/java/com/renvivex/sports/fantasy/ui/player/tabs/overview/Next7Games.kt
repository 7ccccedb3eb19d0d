/*
 * Turns a flat list of upcoming games into display rows grouped by period for a player's
 * next-games section. Games are grouped by their period value, each group gets a localized period
 * label, and each game becomes a sport-specific Next7GamesType row. Hockey and basketball share a
 * simple row with time, opponent and projection. Baseball rows add opposing-pitcher details whose
 * content depends on whether the player is a pitcher. Localized text is resolved through the
 * supplied Context.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.player.UpcomingGame
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Pairs one period's label with its game rows, kept in the order the games arrived.
 */
data class Next7Games(val period: String, val upcomingGames: List<Next7GamesType>) {
    companion object {
        /**
         * Builds one Next7Games per distinct period; an unsupported sport makes the whole call
         * return an empty list.
         */
        fun buildNext7Games(games: List<UpcomingGame>, playerPosition: String, sport: String?, context: Context): List<Next7Games> {
            // Only hockey, basketball and baseball are supported; anything else yields no games
            if (sport == null) return emptyList()
            // groupBy keeps periods in first-seen order and games within each period in input
            // order, so the output follows the input ordering.
            return games
                .groupBy { it.period }
                .toList()
                .map { (period, group) ->
                    val isPitcher = playerPosition == "SP" || playerPosition == "RP" || playerPosition == "P"
                    // A null period gives an empty label instead of a formatted one.
                    val periodText = period?.let { context.getString(R.string.player_profile_overview_period_x, period) } ?: ""
                    // map is inline, so the else branch's return exits buildNext7Games itself and
                    // discards groups already built; hockey and basketball rows show "vs" for home
                    // games and "@" for away games.
                    val nextGameGroup = group.map { game ->
                        when (sport) {
                            "hockey",
                            "basketball" -> Next7GamesType.UpcomingBasketballOrHockeyGame(
                                startTime = FantasyDataUtils.formatSecondsToDateTime(game.start_time, "E M/d, h:mm a"),
                                teamAbbr = game.opponent ?: "",
                                opponentTeamDetails = if (game.home_game.parseBoolean()) "vs ${game.opponent}" else "@ ${game.opponent}",
                                projection = game.projected_fpts,
                                sport = sport
                            )
                            "baseball" -> {
                                // True whenever the opposing pitcher or their last name is
                                // missing; then the opponent record shows "—", no throwing hand is
                                // set, and hitters get "—" as their career line.
                                val isContentVisible = game.opponent_pitcher?.lastname == null
                                val gameTime = (FantasyDataUtils.formatSecondsToDateTime(game.start_time, "E M/d, h:mm a"))
                                // Null or blank becomes "—"; otherwise, when asked, every hyphen
                                // becomes an em dash, so "-" turns into "—" while "3.50" is
                                // unchanged.
                                fun formatValue(value: String?, subDashForEmDash: Boolean): String {
                                    if (value.isNullOrBlank()) return "—"
                                    return if (subDashForEmDash) value.replace("-", "—") else value
                                }
                                val vsOpponentRecord = if (isContentVisible) {
                                    "—"
                                } else {
                                    context.getString(
                                        R.string.player_profile_overview_next_7_games_career_vs_opponent_stats,
                                        game.opponent_stats?.W,
                                        game.opponent_stats?.L,
                                        formatValue(game.opponent_stats?.ERA, true)
                                    )
                                }
                                // Pitchers get a label naming the opposing team; everyone else
                                // gets a fixed label.
                                val vsOpponentHistoryText = if (isPitcher) context.getString(
                                    R.string.player_profile_overview_next_7_games_career_vs_opponent,
                                    game.opponent
                                ) else context.getString(
                                    R.string.player_profile_overview_next_7_games_career_vs_sp
                                )
                                val vsOpponentHistory = if (isPitcher) {
                                    // Blank or missing counts default to "0"; for example, W null,
                                    // L "2" and ERA "" format as 0, 2 and "—".
                                    val wins = if (game.career_vs_opponent?.W.isNullOrBlank()) "0" else game.career_vs_opponent?.W
                                    val losses = if (game.career_vs_opponent?.L.isNullOrBlank()) "0" else game.career_vs_opponent?.L
                                    context.getString(
                                        R.string.player_profile_overview_next_7_games_career_vs_opponent_stats,
                                        wins,
                                        losses,
                                        formatValue(game.career_vs_opponent?.ERA, true)
                                    )
                                } else {
                                    // The elvis operator binds before the comparison, so a missing
                                    // AB counts as 0; AB "0" shows "—", while AB "12" shows the
                                    // average and home runs.
                                    if (isContentVisible || game.career_vs_opponent?.AB?.toInt() ?: 0 < 1) "—"
                                    else context.getString(
                                        R.string.player_profile_overview_next_7_games_career_vs_sp_stats,
                                        formatValue(game.career_vs_opponent?.AVG, true),
                                        game.career_vs_opponent?.HR
                                    )
                                }
                                // The pitcher name falls back to "TBA" when there is no pitcher or
                                // shortening yields null, and the photo falls back to the sport's
                                // empty-player image, then "".
                                Next7GamesType.UpcomingBaseballGame(
                                    gameDetails = if (game.home_game.parseBoolean()) "vs ${game.opponent}\n${gameTime}" else "@ ${game.opponent}\n${gameTime}",
                                    teamAbbr = game.opponent ?: "",
                                    opponentPitcherName = if (game.opponent_pitcher == null) "TBA" else FantasyDataUtils.shortenPlayerNameOrNull(
                                        game.opponent_pitcher?.firstname,
                                        game.opponent_pitcher?.lastname,
                                    ) ?: "TBA",
                                    opponentPitcherPhotoUrl = game.opponent_pitcher?.photo ?: FantasyDataUtils.getUrlForEmptyPlayerImage(sport) ?: "",
                                    dominantHand = if (isContentVisible) null else "(${game.opponent_pitcher?.throws})",
                                    opponentPitcherStats = vsOpponentRecord,
                                    careerVsLabel = vsOpponentHistoryText,
                                    careerVsOpponentPitcher = vsOpponentHistory,
                                    sport = sport
                                )
                            }
                            else -> return emptyList()
                        }
                    }
                    Next7Games(periodText, nextGameGroup)
                }
        }
    }
}
