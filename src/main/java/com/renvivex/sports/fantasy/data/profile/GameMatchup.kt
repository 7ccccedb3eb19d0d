/*
 * Groups a game's status, odds, book used and matchup; every field is nullable and defaults to
 * null.
 */
package com.renvivex.sports.fantasy.data.profile

data class GameMatchup(val game_status: String? = null,
                       val odds_from_preferred_book: String? = null,
                       val odds: GameMatchupOdds? = null,
                       val book_used: String? = null,
                       val matchup: OddsMatchup? = null)
