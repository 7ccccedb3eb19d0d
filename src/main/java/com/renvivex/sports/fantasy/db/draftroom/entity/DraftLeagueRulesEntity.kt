/*
 * Plain value holder for per-league draft rules; id defaults to 0 and every other property to
 * null, so it can be built with no arguments.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftLeagueRulesEntity(
    val id:        Long    = 0,
    val sport:     String? = null,
    val leagueId:  String? = null,
    val abbr:      String? = null,
    val maxActive: Int?    = null,
)
