/*
 * Pairs the over and under selection ids, and either one may be null.
 */
package com.renvivex.sports.fantasy.repository.player

data class OverUnderSelectionIds(
    val over: String?,
    val under: String?
)
