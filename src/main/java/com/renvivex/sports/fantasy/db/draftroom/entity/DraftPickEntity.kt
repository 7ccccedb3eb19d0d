/*
 * Holds one pick row: team, pick and round numbers, player, two position strings, and autoPick and
 * keeper kept as nullable Ints; data-class equality and copy cover all eleven properties.
 */
package com.renvivex.sports.fantasy.db.draftroom.entity

data class DraftPickEntity(
    val id:        Long    = 0,
    val sport:     String? = null,
    val leagueId:  String? = null,
    val teamId:    String? = null,
    val pickNum:   Int?    = null,
    val roundNum:  Int?    = null,
    val playerId:  String? = null,
    val pos:       String? = null,
    val rosterPos: String? = null,
    val autoPick:  Int?    = null,
    val keeper:    Int?    = null,
)
