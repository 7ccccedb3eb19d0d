/*
 * Wraps a nullable team list in the shared ApiResponseBody type, so a null list and an empty list
 * stay distinct.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class RosterTeamsBody(
  val teams: List<RosterTeam>?
): ApiResponseBody()
