/*
 * Bundles nullable sport, league id and player id; copy can change any one.
 */
package com.renvivex.sports.fantasy.repository

data class PlayerIdSearchRequest(val sport: String?, val leagueId: String?, val playerId: String?)
