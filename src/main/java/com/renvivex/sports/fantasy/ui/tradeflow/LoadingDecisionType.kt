/*
 * Enumerates three button slots (primary, secondary, additional) with no attached data.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

enum class LoadingDecisionType {
  PRIMARY_BUTTON,
  SECONDARY_BUTTON,
  ADDITIONAL_BUTTON
}
