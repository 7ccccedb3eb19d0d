/*
 * Holds a title plus one pick group for the current year and a list of groups for future years.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeFlowDraftPicks(
    val title: String?,
    val current_year: TradeFlowYearlyDraftPick?,
    val future_years: List<TradeFlowYearlyDraftPick>?
)
