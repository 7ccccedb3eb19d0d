/*
 * One legend entry: a value paired with a full and a short label.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphLegend(
    val value: String? = null,
    val label: String? = null,
    val short_label: String? = null,
)
