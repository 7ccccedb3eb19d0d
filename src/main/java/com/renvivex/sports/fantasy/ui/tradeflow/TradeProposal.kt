package com.renvivex.sports.fantasy.ui.tradeflow

data class TradeProposal(
  val otherTeamId: String? = null,
  val otherTeamPlayerIds: List<String> = mutableListOf(),
  val otherTeamDraftPicks: List<TradeViewItem.TradeDraftItem> = mutableListOf(),
  val myTeamId: String? = null,
  val myTeamPlayerIds: List<String> = mutableListOf(),
  val myTeamDraftPicks: List<TradeViewItem.TradeDraftItem> = mutableListOf(),
  val comment: String? = null
)
