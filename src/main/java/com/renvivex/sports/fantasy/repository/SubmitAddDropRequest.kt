/*
 * Carries an add/drop payload as a raw string for a sport and league.
 */
package com.renvivex.sports.fantasy.repository

data class SubmitAddDropRequest(
  val sport: String?,
  val leagueId: String?,
  val payload: String?
)
