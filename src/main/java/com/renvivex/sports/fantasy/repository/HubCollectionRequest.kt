/*
 * Sport and league may be null, but collection, slug and limit are non-null types.
 */
package com.renvivex.sports.fantasy.repository

data class HubCollectionRequest(
    val sport: String?,
    val leagueId: String?,
    val collection: String,
    val slug: String,
    val limit: Int
)
