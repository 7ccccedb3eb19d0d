/*
 * Bundles sport, league id and a string payload; all three are nullable and have no defaults.
 */
package com.renvivex.sports.fantasy.repository.roster

data class SubmitAddDropRequest(
    val sport: String?,
    val leagueId: String?,
    val payload: String?
)
