/*
 * Holds deadline, selected and limit as strings, each defaulting to null when omitted.
 */
package com.renvivex.sports.fantasy.repository.roster

data class KeepersInfo(
    val deadline: String? = null,
    val selected: String? = null,
    val limit: String? = null
)
