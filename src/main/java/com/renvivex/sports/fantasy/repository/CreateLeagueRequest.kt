package com.renvivex.sports.fantasy.repository

/**
 * payload is the create-league form as a JSON string.
 */
data class CreateLeagueRequest(
    val sport: String?,
    val payload: String?
)
