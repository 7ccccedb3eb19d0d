/*
 * Carries edited trade block values as nullable strings, with post_to_league defaulting to 0.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

data class EditTradeBlockPayload(
    val needs_cat: String? = null,
    val comment: String? = null,
    val offered_pos: String? = null,
    val needs_pos: String? = null,
    val offered: String? = null,
    val post_to_league: Int = 0
)
