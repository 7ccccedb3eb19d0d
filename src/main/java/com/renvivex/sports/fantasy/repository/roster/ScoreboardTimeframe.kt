/*
 * Holds four nullable strings, each defaulting to null, so any may be omitted.
 */
package com.renvivex.sports.fantasy.repository.roster

data class ScoreboardTimeframe(
    val href: String? = null,
    val label: String? = null,
    val selected: String? = null,
    val value: String? = null
)
