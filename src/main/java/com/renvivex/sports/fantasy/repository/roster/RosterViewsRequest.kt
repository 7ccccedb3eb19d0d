/*
 * Holds the query parameters for roster views; showLongProjections defaults to null, so callers
 * may pass only two arguments.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterViewsRequest(
  val sport: String?,
  val leagueId: String?,
  val showLongProjections: String? = null
)
