/*
 * Groups a player's game-matchup odds and prop odds, either of which may be null.
 */
package com.renvivex.sports.fantasy.data.profile

data class PlayerProfileOdds(
    val game_matchup: GameMatchup? = null,
    val player_props: PlayerProps? = null
)
