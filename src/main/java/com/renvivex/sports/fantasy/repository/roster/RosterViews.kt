/*
 * Groups roster sections with a season status string; either one may be absent.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterViews(
  val sections: List<RosterSection>?,
  val season_status: String?
)
