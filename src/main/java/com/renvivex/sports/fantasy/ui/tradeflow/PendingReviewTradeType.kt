/*
 * Enumerates five pending-trade kinds, including UNKNOWN; entries carry no data.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

enum class PendingReviewTradeType {
  MY_OFFER,
  THEIR_OFFER,
  VOTE,
  COMMISSIONER_REVIEW,
  UNKNOWN
}
