/*
 * Carries a nullable sport, league id and glossary type.
 */
package com.renvivex.sports.fantasy.repository.league

data class GlossaryRequest(val sport: String?, val leagueId: String?, val type: String?) {
    /**
     * Named values for type; the constructor still accepts any string.
     */
    companion object {
        const val TYPE_STANDINGS_OVERALL = "standings_overall"
        const val TYPE_STANDINGS_POWER = "standings_power"
    }
}
