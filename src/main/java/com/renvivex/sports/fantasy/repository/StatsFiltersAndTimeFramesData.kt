/*
 * Holds the stat filters and the time frames, each in its own DataOrError so each carries its own
 * result, plus a Long timeStamp.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.stats.filter.StatsFiltersBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody

data class StatsFiltersAndTimeFramesData(
  val statFilters: DataOrError<StatsFiltersBody>,
  val timeFrames: DataOrError<StatsTimeFramesBody>,
  val timeStamp: Long,
)
