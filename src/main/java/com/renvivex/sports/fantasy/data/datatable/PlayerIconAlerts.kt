/*
 * Optional alerts for the add, drop and trade icons, each null when absent.
 */
package com.renvivex.sports.fantasy.data.datatable

data class PlayerIconAlerts(
    val add: PlayerIconAlert? = null,
    val drop: PlayerIconAlert? = null,
    val trade: PlayerIconAlert? = null
)
