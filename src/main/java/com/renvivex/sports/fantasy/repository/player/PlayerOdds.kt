/*
 * Pairs game odds with player props; show_player_props is kept as text.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOdds(
    val game: PlayerOddsGame?,
    val player_props: PlayerProps?,
    val show_player_props: String?
)
