/*
 * Carries the trade-block response: the user's team and players, opponents, positions and
 * categories, as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.data.tradeblock

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Lists default to empty and num_opponents to 0 only when omitted; explicit nulls stay null.
 */
data class TradeBlockBody(
    val all_positions: List<TradeBlockPosition>? = emptyList(),
    val my_team: TradeBlockTeam?,
    val all_my_players: List<TradeBlockPlayer>? = emptyList(),
    val opponents: List<TradeBlockTeam>? = emptyList(),
    val all_categories: List<TradeBlockCategory>? = emptyList(),
    val num_opponents: Int? = 0
) : ApiResponseBody()
