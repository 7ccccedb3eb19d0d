/*
 * Holds three optional string states, one each for add, drop and trade.
 */
package com.renvivex.sports.fantasy.data.datatable

data class PlayerIconStates(
    val add: String? = null,
    val drop: String? = null,
    val trade: String? = null
)
