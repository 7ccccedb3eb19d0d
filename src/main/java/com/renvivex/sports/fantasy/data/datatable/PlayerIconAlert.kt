/*
 * One icon alert with an optional title, message and condition string.
 */
package com.renvivex.sports.fantasy.data.datatable

data class PlayerIconAlert(
    val title: String? = null,
    val message: String? = null,
    val condition: String? = null
)
