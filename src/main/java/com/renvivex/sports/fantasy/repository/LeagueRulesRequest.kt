/*
 * Single-line value class pairing nullable sport and league id strings.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueRulesRequest(val sport: String?, val leagueId: String?)
