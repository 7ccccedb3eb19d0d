/*
 * Nullable sport, league id and string payload, compared by value as a data class.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateAddDropRequest(val sport: String?, val leagueId: String?, val payload: String?)
