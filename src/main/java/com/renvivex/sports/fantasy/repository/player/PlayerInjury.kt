/*
 * Holds an injury record as nullable strings; dates, return times and statuses stay as unparsed
 * text.
 */
package com.renvivex.sports.fantasy.repository.player

/**
 * Every field defaults to null, so a no-argument constructor call is valid.
 */
data class PlayerInjury(
    val expected_return: String? = null,
    val timestamp: String? = null,
    val injury_type: String? = null,
    val return_date: String? = null,
    val status: String? = null,
    val early_mid_late: String? = null,
    val date: String? = null,
    val status_full: String? = null,
    val updated: String? = null,
    val return_month: String? = null,
    val player_id: String? = null
)
