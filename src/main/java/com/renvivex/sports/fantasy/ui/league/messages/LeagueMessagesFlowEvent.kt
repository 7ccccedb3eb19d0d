/*
 * Events the messages flow emits; Close asks the host to leave the flow.
 */
package com.renvivex.sports.fantasy.ui.league.messages

sealed class LeagueMessagesFlowEvent {
    data object Close : LeagueMessagesFlowEvent()
}
