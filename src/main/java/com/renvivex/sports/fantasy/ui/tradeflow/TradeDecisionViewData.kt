/*
 * Holds what the pending-trade decision controls show and derives the trade type from the trade's
 * state string and the viewing team.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.trade.Trade

data class TradeDecisionViewData(val tradeType: PendingReviewTradeType, val loadingButton: LoadingDecisionType? = null, val decisionType: DecisionType? = null, val offerPartnerId: String? = null, val startCounterFlow: Boolean? = false) {
  companion object {
    const val OFFER = "offer"
    const val VOTE = "vote"
    const val APPROVE = "approve"
    /**
     * A null trade or unmatched state leaves UNKNOWN; loading button and decision type stay null
     * and the counter flag stays false.
     */
    fun buildTradeDecisionViewData(trade: Trade?, fantasyTeam: FantasyTeam?): TradeDecisionViewData {
      var tradeType = PendingReviewTradeType.UNKNOWN
      var offerPartnerId: String? = null
      when (trade?.state) {
        APPROVE -> {
          tradeType = PendingReviewTradeType.COMMISSIONER_REVIEW
        }
        VOTE -> {
          tradeType = PendingReviewTradeType.VOTE
        }
        OFFER -> {
          // If the offering team id equals the viewing team's id, the offer is MY_OFFER; any other
          // id, or a null team, gives THEIR_OFFER.
          tradeType = if (trade.offered_by_team_id == fantasyTeam?.team_id) PendingReviewTradeType.MY_OFFER else PendingReviewTradeType.THEIR_OFFER
          // Only an incoming offer records a partner, the team that made it.
          if (tradeType == PendingReviewTradeType.THEIR_OFFER) offerPartnerId = trade.offered_by_team_id
        }
      }

      return TradeDecisionViewData(
        tradeType = tradeType,
        offerPartnerId = offerPartnerId
      )
    }
  }
}
