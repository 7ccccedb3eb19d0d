/*
 * Selects stat filters by sport and league, and either one may be null.
 */
package com.renvivex.sports.fantasy.repository

data class StatsFiltersRequest(val sport: String?, val leagueId: String?)
