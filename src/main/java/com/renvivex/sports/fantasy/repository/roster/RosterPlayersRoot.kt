/*
 * Holds a roster players response: sections of players plus rules, position labels, column
 * settings, draft picks and waiver settings.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.repository.league.WaiverSettings

/**
 * Each field has a default, so any can be omitted when constructing; strings and objects fall back
 * to null, lists and maps to empty.
 */
data class RosterPlayersRoot(
    val show_projections_in_header: String? = null,
    val rules: RosterRules? = null,
    val season_status: String? = null,
    val lineup_status: String? = null,
    val messages: List<String>? = emptyList(),
    val sections: List<RosterPlayersSection>? = emptyList(),
    val ocats_positions: List<String>? = emptyList(),
    val dcats_positions: List<String>? = emptyList(),
    val roster_pos_labels: Map<String, String>? = emptyMap(),
    val column_settings: List<RosterColumnSettings>? = emptyList(),
    val draft_picks: TradeFlowDraftPicks? = null,
    val show_next_game: String? = null,
    val waiver_settings: WaiverSettings? = null,
)
