/*
 * Carries the optional sport and league id for the advice overview call.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceRequest(
val sport: String?,
val leagueId: String?
)
