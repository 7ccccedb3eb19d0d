/*
 * Bundles nullable sport, league and own-team identifiers into one value with data-class equality.
 */
package com.renvivex.sports.fantasy.repository

data class RosterGridRequest(val sport: String?, val leagueId: String?, val myTeamId: String?)
