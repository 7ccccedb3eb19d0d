/*
 * Maps category keys to PlayerPropsStat entries beside a list of PlayerPropsMisc items.
 */
package com.renvivex.sports.fantasy.data.profile

data class PlayerProps(
    val stats_categories: Map<String, PlayerPropsStat>? = null,
    val misc: List<PlayerPropsMisc>? = null
)
