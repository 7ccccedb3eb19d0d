/*
 * Events for the flow host; Close makes it navigate up.
 */
package com.renvivex.sports.fantasy.ui.createleague

sealed class CreateLeagueFlowEvent {
    data object Close : CreateLeagueFlowEvent()
}
