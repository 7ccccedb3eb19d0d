/*
 * Pairs the over and under props for one stat with its line and names.
 */
package com.renvivex.sports.fantasy.repository.player

data class StatsCategory(
    val under: OverUnderProps?,
    val over: OverUnderProps?,
    val line: String?,
    val name: String?,
    val short_name: String?
)
