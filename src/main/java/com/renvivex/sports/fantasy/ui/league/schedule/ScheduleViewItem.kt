/*
 * Defines the row types of the schedule list: a header holding three column titles, and one Match
 * per matchup. The class is sealed, so a when over these rows can cover every case.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

sealed class ScheduleViewItem {
    data class Match(
        val name: String,
        val manager: String,
        val period: String,
        val result: String,
        val logo: String,
        val record: String,
        val score: String,
        val showResultContainer: Boolean,
        val showSecondaryText: Boolean,
        val isTBAorBye: Boolean,
        val showMyTeamHighlight: Boolean,
        val teamId: String
    ) : ScheduleViewItem()

    data class ScheduleHeader(
        val period: String,
        val opponent: String,
        val result: String
    ) : ScheduleViewItem()
}
