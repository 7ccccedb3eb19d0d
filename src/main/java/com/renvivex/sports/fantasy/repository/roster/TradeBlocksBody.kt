/*
 * Carries a trade-block response as an ApiResponseBody subclass: the caller's team, the opponent
 * teams and their count, all offered players, positions and categories, plus two string-to-string
 * lookup maps.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class TradeBlocksBody(
    val all_offered_players: List<TradeBlockPlayer>? = listOf(),
    val all_positions: List<TradeBlockPosition>? = listOf(),
    val my_team: TradeBlockTeam?,
    val all_my_players: List<TradeBlockPlayer>? = listOf(),
    val opponents: List<TradeBlockTeam>? = listOf(),
    val all_categories: List<TradeBlockCategory>? = listOf(),
    val num_opponents: Int? = 0,
    val flex_mappings: Map<String, String>? = null,
    val stat_label_mappings: Map<String, String>? = null
) : ApiResponseBody()
