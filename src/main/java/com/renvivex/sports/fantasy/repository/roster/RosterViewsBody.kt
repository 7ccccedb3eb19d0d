/*
 * Wraps one nullable RosterViews value in the shared ApiResponseBody type.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class RosterViewsBody(
  val views: RosterViews?
): ApiResponseBody()
