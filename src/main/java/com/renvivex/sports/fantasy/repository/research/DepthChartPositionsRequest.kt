/*
 * Holds nullable sport and league ID, and both must be passed because neither has a default.
 */
package com.renvivex.sports.fantasy.repository.research

data class DepthChartPositionsRequest(val sport: String?, val leagueId: String?)
