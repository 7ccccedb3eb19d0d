/*
 * Three plain constants for trade section kinds: for, away, neutral.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

enum class ReviewTradeSectionType {
  TRADE_FOR,
  TRADE_AWAY,
  TRADE_NEUTRAL
}
