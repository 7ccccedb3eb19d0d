/*
 * Immutable value holder for one filter choice: label, nullable url and id.
 */
package com.renvivex.sports.fantasy.ui.matchup

data class ScoreboardFilterItem(
    val label: String,
    val url: String?,
    val id: String
)
