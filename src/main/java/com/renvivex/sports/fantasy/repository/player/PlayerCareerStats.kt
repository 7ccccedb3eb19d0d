/*
 * Every field is nullable and has a default, null or an empty list, so the class can be
 * constructed with no arguments.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerCareerStats(
    val title: String? = null,
    val years: List<CareerStats>? = emptyList(),
    val column_settings: List<PlayerProfileColumnSettings>? = emptyList(),
    val career_totals: CareerStats? = null
)
