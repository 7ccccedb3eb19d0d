/*
 * Bundles a lineup with its merged slot lists, formatters, optional time-frame stats and header
 * totals into one value whose properties are all read-only.
 */
package com.renvivex.sports.fantasy.ui.myteam

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.Lineup
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter

/**
 * timeFrameStats may be null as a whole, and each of its entries may hold null stats;
 * headerTotalProj is never null and maps string keys to float totals.
 */
data class LineupData( val lineup: Lineup,
                  val mergedLineup: List<RosterSlot>,
                  val mergedLineupWithHeaders: List<RosterSlot>,
                  val stateFarmState: String?,
                  val dailyBaseballEffectivePoint: String?,
                  val opponentFormatter: OpponentStringFormatter,
                  val extraInfoFormatter: OpponentStringFormatter?,
                  val timeFrameStats: Map<String, PlayerStats?>?,
                  val headerTotalProj : Map<String, Float>
)
