/*
 * Describes a trade's two sides, each a team id with mutable player-id and draft-pick lists, plus
 * an optional comment; every field defaults to empty.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

data class TradeProposal(
  val otherTeamId: String? = null,
  val otherTeamPlayerIds: MutableList<String?> = mutableListOf(),
  val otherTeamDraftPicks: MutableList<TradeViewItem.TradeDraftItem?> = mutableListOf(),
  val myTeamId: String? = null,
  val myTeamPlayerIds: MutableList<String?> = mutableListOf(),
  val myTeamDraftPicks: MutableList<TradeViewItem.TradeDraftItem?> = mutableListOf(),
  val comment: String? = null
)
