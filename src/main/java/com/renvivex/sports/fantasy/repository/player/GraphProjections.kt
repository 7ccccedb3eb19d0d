/*
 * Pairs two nullable names, display and source, each null by default.
 */
package com.renvivex.sports.fantasy.repository.player

data class GraphProjections(
        val display_name: String? = null,
        val source_name: String? = null
)
