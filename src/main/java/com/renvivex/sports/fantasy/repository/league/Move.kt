/*
 * Carries one league move as plain data; every property is nullable, and number-like values such
 * as round and overall_pick are kept as strings.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.common.Player

data class Move(
    val player: Player?,
    val action: String?,
    val round: String?,
    val traded_pick_for_year: String?,
    val old_team_id: String?,
    val traded_from_team: String?,
    val type: String?,
    val overall_pick: String?,
    val name: String?,
    val winning_bid: String?,
)
