/*
 * Pairs a nullable sport and league id for fetching pending add/drops.
 */
package com.renvivex.sports.fantasy.repository.roster

data class PendingAddDropsRequest(val sport: String?, val leagueId: String?)
