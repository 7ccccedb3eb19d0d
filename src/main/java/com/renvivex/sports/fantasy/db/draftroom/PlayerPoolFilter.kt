/*
 * Bundles a ranking key, an optional position and two inclusion flags for filtering the player
 * pool.
 */
package com.renvivex.sports.fantasy.db.draftroom

data class PlayerPoolFilter(
    val rankingKey: String,
    val position: String?,
    val includeDrafted: Boolean,
    val rookiesOnly: Boolean
)
