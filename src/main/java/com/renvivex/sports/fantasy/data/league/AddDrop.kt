/*
 * Records one roster transaction: players added, dropped or moved to IR or minors, with team,
 * action and winning bid.
 */
package com.renvivex.sports.fantasy.data.league

import com.renvivex.sports.fantasy.data.common.Player

data class AddDrop(val dropped_players: List<Player>? = emptyList(), val action: String? = null, val to_ir_players: List<Player>? = emptyList(), val to_minors_players: List<Player>? = emptyList(), val added_players: List<Player>? = emptyList(), val team: Team? = null, val winning_bid: String? = null)
