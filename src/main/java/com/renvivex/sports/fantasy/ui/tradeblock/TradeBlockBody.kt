/*
 * Carries a trade block response body: positions, the user's team and players, opponent teams,
 * categories and an opponent count.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPosition

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Omitted arguments default to empty lists and 0, except my_team, which must be passed.
 */
data class TradeBlockBody(
        val all_positions: List<TradeBlockPosition>? = emptyList(),
        val my_team: TradeBlockTeam?,
        val all_my_players: List<TradeBlockPlayer>? = emptyList(),
        val opponents: List<TradeBlockTeam>? = emptyList(),
        val all_categories: List<TradeBlockCategory>? = emptyList(),
        val num_opponents: Int? = 0
) : ApiResponseBody()
