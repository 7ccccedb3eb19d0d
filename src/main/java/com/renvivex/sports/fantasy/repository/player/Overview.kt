/*
 * Pairs a nullable list of component-order strings with a nullable overview components object.
 */
package com.renvivex.sports.fantasy.repository.player

data class Overview(
    val component_order: List<String>?,
    val components: PlayerProfileOverviewComponents?
)
