/*
 * Holds a player's misc props and stats categories; misc defaults to empty.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerProps(
    val misc: List<MiscProps>? = emptyList(),
    val stats_categories: StatsCategories?,
)
