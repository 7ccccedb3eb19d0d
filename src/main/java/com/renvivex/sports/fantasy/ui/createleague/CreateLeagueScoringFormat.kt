/*
 * Describes one scoring option; subtype and winDetermination may be absent.
 */
package com.renvivex.sports.fantasy.ui.createleague

data class CreateLeagueScoringFormat(
    val id: String,
    val type: String,
    val subtype: String?,
    val description: String,
    val winDetermination: String? = null
)
