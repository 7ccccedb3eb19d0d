/*
 * Pairs nullable sport and leagueId strings as one value, with generated equals, hashCode and
 * copy.
 */
package com.renvivex.sports.fantasy.repository

data class RankingAuthorsRequest(val sport : String?, val leagueId : String?)
