/*
 * Sealed set of events for the league settings flow.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

sealed class LeagueSettingsFlowEvent {
    data object Close : LeagueSettingsFlowEvent()
}
