/*
 * Holds one process-wide flag, true at start, that callers may change.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

object VoteAnimationStatus {
  var showAnimation: Boolean = true
}
