package com.renvivex.sports.fantasy.model.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer

/**
 * A wrapper class for trade block items that can represent either the team offering trades
 * or headers in the RecyclerView.
 * Contains all the fields needed for both item types.
 */
data class TradeBlockItem(
    val viewType: Int,

    // For headers
    val opponentsHeader: Boolean = false,
    val noOpponentsHeader: Boolean = false,

    // For team trade block items
    val teamId: String? = null,
    val teamName: String? = null,
    val teamOwner: String? = null,
    val teamLogo: String? = null,
    val offeredPlayers: List<TradeBlockPlayer>? = emptyList(),
    val offeredPos: List<String>? = emptyList(),
    val needs: List<String> = emptyList(),
    val managerComments: String? = null
)
