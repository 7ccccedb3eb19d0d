/*
 * Carries nullable sport, leagueId and deviceId strings as one value with generated equality and
 * copy.
 */
package com.renvivex.sports.fantasy.repository

data class PushAlertsRequest(val sport: String?, val leagueId: String?, val deviceId: String?)
