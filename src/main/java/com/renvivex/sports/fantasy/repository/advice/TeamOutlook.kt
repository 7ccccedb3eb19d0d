/*
 * Wraps a single nullable team_abbr string, which is null unless a value is supplied.
 */
package com.renvivex.sports.fantasy.repository.advice

data class TeamOutlook(val team_abbr: String? = null)
