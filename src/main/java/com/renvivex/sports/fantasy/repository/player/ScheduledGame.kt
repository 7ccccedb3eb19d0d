/*
 * Describes one scheduled game. Every field, even flags like home_game and is_tba, is a nullable
 * String, so callers must parse and null-check each one.
 */
package com.renvivex.sports.fantasy.repository.player

data class ScheduledGame(val game_date : String?,
                         val scheduled_starter : String?,
                         val period : String?,
                         val game_time : String?,
                         val start_time : String?,
                         val opponent : String?,
                         val home_game : String?,
                         val is_tba : String?) {
}
