/*
 * Holds one optional logo string; copies and equality follow that value.
 */
package com.renvivex.sports.fantasy.repository.league

data class TeamLogo(val logo: String?)
