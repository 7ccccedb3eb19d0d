/*
 * Wraps an optional list of upcoming games, which is null when omitted.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOverviewUpcomingGames(val games: List<UpcomingGame>? = null)
