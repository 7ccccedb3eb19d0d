/*
 * Carries a nullable sport, league id and payload string; equality compares all three.
 */
package com.renvivex.sports.fantasy.repository

data class PendingTradeActionRequest(val sport: String?, val leagueId: String?, val payload: String?)
