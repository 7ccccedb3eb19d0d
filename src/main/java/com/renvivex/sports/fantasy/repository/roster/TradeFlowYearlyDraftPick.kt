/*
 * Pairs a year with the draft picks listed under it, and both may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeFlowYearlyDraftPick(
    val year: String?,
    val picks: List<TradeFlowDraftPick>?
)
