/*
 * Holds trade-block edit values as nullable strings and a post_to_league Int, each defaulting to
 * null or 0.
 */
package com.renvivex.sports.fantasy.model.tradeblock

data class EditTradeBlockPayload(
    val needs_cat: String? = null,
    val comment: String? = null,
    val offered_pos: String? = null,
    val needs_pos: String? = null,
    val offered: String? = null,
    val post_to_league: Int = 0,
) {
}
