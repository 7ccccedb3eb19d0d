/*
 * Defines league home events; the only case, Error, carries a message that may be null.
 */
package com.renvivex.sports.fantasy.ui.league

sealed class LeagueHomeEvent {
    data class Error(val message: String?) : LeagueHomeEvent()
}
