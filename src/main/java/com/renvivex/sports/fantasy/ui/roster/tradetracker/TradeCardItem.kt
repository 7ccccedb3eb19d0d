/*
 * Describes one entry on a trade card: a TradeCardItemType, logo URL, title and subtitle, plus an
 * optional roster status and draft-pick flag.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import com.renvivex.sports.fantasy.data.datatable.RosterStatus

data class TradeCardItem(
    val type: TradeCardItemType,
    val proTeamLogoUrl: String,
    val title: String,
    val subTitle: String,
    val rosterStatus: RosterStatus? = null,
    val isDraftPick: Boolean = false
)
