/*
 * Pairs a start count, kept as a string, with a list of upcoming games.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOverviewUpcomingStarts(val num_of_starts: String?, val games: List<UpcomingGame>?)
