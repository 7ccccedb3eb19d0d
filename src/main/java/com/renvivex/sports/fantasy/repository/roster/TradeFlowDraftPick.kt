/*
 * Identifies one draft pick by id, round and number, each kept as a nullable string.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeFlowDraftPick(
    val pick_id: String?,
    val round: String?,
    val number: String?
)
