/*
 * Bundles a player comparison's sections with trade, roster rule, waiver and display settings.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.trade.Trade
import com.renvivex.sports.fantasy.repository.roster.RosterColumnSettings
import com.renvivex.sports.fantasy.repository.roster.RosterRules

/**
 * Without defaults, max_columns, sections, season_status and trade must be passed; column_settings
 * defaults to an empty list, not null.
 */
data class ComparePlayersRoot(
    val max_columns: String?,
    val column_settings: List<RosterColumnSettings>? = listOf(),
    val show_projections_in_header: String? = null,
    val sections: List<ComparePlayersSection>?,
    val season_status: String?,
    val trade: Trade?,
    val rules: RosterRules? = null,
    val waiver_settings: WaiverSettings? = null,
    val show_next_game: String? = null
)
