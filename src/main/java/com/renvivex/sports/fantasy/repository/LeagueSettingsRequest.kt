/*
 * Carries league settings parameters; rule and tabLimit default to null.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueSettingsRequest(val rule: String? = null, val sport: String?, val leagueId: String?, val tabLimit: Int? = null)
