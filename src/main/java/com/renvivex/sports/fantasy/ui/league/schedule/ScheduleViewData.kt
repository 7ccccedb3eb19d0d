/*
 * Turns a possibly null team schedule response into the rows and display settings for a schedule
 * list. buildViewData first derives MatchDisplayOptions from the body's fantasy team cell flags
 * and column widths. It then hands those options to buildMatch, which puts a localized header row
 * first and maps each matchup to a Match row. Missing fields fall back to empty strings, false
 * flags or null widths, so a null body still gives a list holding just the header.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamCellOptions
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.league.MatchUp
import com.renvivex.sports.fantasy.repository.league.ScheduleColumnWidths
import com.renvivex.sports.fantasy.repository.league.TeamScheduleBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class ScheduleViewData(
    val matches: List<ScheduleViewItem>,
    val displayOptions: MatchDisplayOptions
) {
    companion object {
        fun buildViewData(
            body: TeamScheduleBody?,
            fantasyTeam: FantasyTeam?,
            context: Context
        ): ScheduleViewData {
            val fantasyTeamCellOptions = body?.team_schedule?.display_options?.fantasy_team_cell
            val scheduleColumnWidths = body?.team_schedule?.widths
            // Options are built before the rows because showManager decides whether each Match row
            // shows its secondary text.
            val displayOptions = buildMatchDisplayOptions(fantasyTeamCellOptions, scheduleColumnWidths)
            val matches = buildMatch(body?.team_schedule?.matchups, displayOptions, fantasyTeam!!, context)
            return ScheduleViewData(matches, displayOptions)
        }

        private fun buildMatch(
            matches: List<MatchUp>?,
            displayOptions: MatchDisplayOptions,
            fantasyTeam: FantasyTeam,
            context: Context
        ): List<ScheduleViewItem> {
            val matchesList = mutableListOf<ScheduleViewItem>()
            // Football labels the first column by week, and every other sport uses the period
            // wording.
            val headerPeriod = context.getString(if (fantasyTeam.sport == "football") R.string.schedule_match_header_week else R.string.schedule_match_header_period)
            val headerOpponent = context.getString(R.string.schedule_match_header_opponent)
            val headerResult = context.getString(R.string.schedule_match_header_result)
            matchesList.add(ScheduleViewItem.ScheduleHeader(headerPeriod, headerOpponent, headerResult))

            // A null matchup list adds nothing, leaving the header as the only row.
            matchesList.addAll(matches?.map {
                val isOpponentNotValid = isTBAOrBye(it.opponent?.id)

                // Score joins both point values with a hyphen, so 102 and 95 give "102-95", while
                // a missing opponent score gives just "102". The result container shows only for
                // COMPLETED matchups. Manager text is hidden for TBA or bye opponents even when
                // showManager is on.
                ScheduleViewItem.Match(
                    name = it.opponent?.name ?: "",
                    manager = FantasyDataUtils.formatManagers(context, it.opponent?.owners?.filterNotNull(), parseBoolean(it.opponent?.is_vacant)) ?: "",
                    period = it.period ?: "",
                    result = it.result ?: "",
                    logo = it.opponent?.logo ?: "",
                    record = it.record ?: "",
                    score = "${it.points}${if (it.opponent_points != null) "-${it.opponent_points}" else ""}",
                    showResultContainer = it.matchup_status == "COMPLETED",
                    showSecondaryText = displayOptions.showManager && !isOpponentNotValid,
                    isTBAorBye = isOpponentNotValid,
                    showMyTeamHighlight = (it.opponent?.id == fantasyTeam.teamId),
                    teamId = it.opponent?.id ?: ""
                )
            } ?: listOf())

            return matchesList
        }

        /**
         * The defaults "0" and -1 make a missing result width map to null. The period width
         * becomes pixels whenever a value exists, without the positive check that mapColumnWidths
         * applies.
         */
        private fun buildMatchDisplayOptions(visibilityOptions: FantasyTeamCellOptions?, scheduleColumnWidths: ScheduleColumnWidths?): MatchDisplayOptions {
            return MatchDisplayOptions(
                showAvatar = parseBoolean(visibilityOptions?.show_avatar),
                showManager = parseBoolean(visibilityOptions?.show_manager),
                resultColumnWidth = mapColumnWidths(scheduleColumnWidths?.result?.type ?: "0", scheduleColumnWidths?.result?.value ?: -1),
                periodColumnWidth = scheduleColumnWidths?.period?.value?.let { ColumnWidth.Pixel(it) }
            )
        }

        /**
         * The value is checked before the type, so a non-positive value gives null for any type.
         * For example, ("pct", 30) gives PercentOfScreen(30), ("fixed", 0) gives null, and any
         * other type string gives null.
         */
        private fun mapColumnWidths(type: String, value: Int): ColumnWidth? {
            return when {
                value <= 0 -> null
                type == "fixed" -> ColumnWidth.Pixel(value)
                type == "pct" -> ColumnWidth.PercentOfScreen(value)
                else -> null
            }
        }

        // Placeholder opponent ids used for TBA and bye matchups
        private fun isTBAOrBye(id: String?): Boolean {
            return id == "99999" || id == "99998"
        }
    }
}
