/*
 * Bundles a filters request and a time-frames request into one value.
 */
package com.renvivex.sports.fantasy.repository

data class StatsFiltersAndTimeFramesRequest(
  val statsFilters: StatsFiltersRequest,
  val timeFrames: StatsTimeFramesRequest,
)
