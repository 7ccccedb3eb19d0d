/*
 * Pairs an optional News list with an optional PlayerOutlook; either may be null.
 */
package com.renvivex.sports.fantasy.repository.player

data class Updates(
    val updates: List<News>?,
    val outlook: PlayerOutlook?
)
