/*
 * Waiver summary values kept as strings: a rank and its maximum, a FAB flag with an optional
 * remaining budget, and whether waivers have started.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

data class WaiverOrderSummaryInfo(val rank: String?,
                                  val maxRank: String?,
                                  val isFab : Boolean = false,
                                  val remainingBudget: String? = null,
                                  val waiversStarted: Boolean)
