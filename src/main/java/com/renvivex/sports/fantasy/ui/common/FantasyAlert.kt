/*
 * Holds an alert's optional title and message, both defaulting to null.
 */
package com.renvivex.sports.fantasy.ui.common

data class FantasyAlert(
    val title: String? = null,
    val message: String? = null,
)
