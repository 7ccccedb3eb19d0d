/*
 * Holds a value with full and short labels, each null by default.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphSectionTitle(
    val value: String? = null,
    val label: String? = null,
    val short_label: String? = null
)
