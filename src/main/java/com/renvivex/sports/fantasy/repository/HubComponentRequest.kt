/*
 * Matches the collection request without a collection field, and slug and limit are required.
 */
package com.renvivex.sports.fantasy.repository

data class HubComponentRequest(
    val sport: String?,
    val leagueId: String?,
    val slug: String,
    val limit: Int
)
