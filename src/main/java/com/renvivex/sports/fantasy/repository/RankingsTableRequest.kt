/*
 * Groups five nullable strings, sport through position, with generated equality, hashing and copy.
 */
package com.renvivex.sports.fantasy.repository

data class RankingsTableRequest(val sport : String?, val leagueId : String?, val source : String?, val type : String?, val position : String?)
