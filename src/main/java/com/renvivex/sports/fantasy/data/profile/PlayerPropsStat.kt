/*
 * Describes one player prop by name and line, with separate odds for the over and the under.
 */
package com.renvivex.sports.fantasy.data.profile

data class PlayerPropsStat(
        val name: String? = null,
        val line: String? = null,
        val over: PlayerPropsOdd? = null,
        val under: PlayerPropsOdd? = null
)
