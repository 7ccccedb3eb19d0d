/*
 * Holds a player's remaining schedule: a title, optional no-games text and the list of games.
 */
package com.renvivex.sports.fantasy.repository.player

data class RemainingSchedule(val no_games_description : String?,
                             val title : String?,
                             val games : List<ScheduledGame>?) {
}
