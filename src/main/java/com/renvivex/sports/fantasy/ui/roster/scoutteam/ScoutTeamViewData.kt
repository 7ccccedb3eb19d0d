/*
 * Turns a scout team network response and the user's team into the flat data used to draw the
 * table. buildViewData merges the players of every section into one list, derives one width and
 * one alignment per column setting, and reads the schedule and daily lineup flags. A null body or
 * missing fields give empty lists instead of failing.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import android.content.Context

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.getWidthForColumnSettings
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.ui.roster.RosterSectionType
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * isChangingSelectedView is false for data built from a response and is set to true by the view
 * model only while a new filter is loading.
 */
data class ScoutTeamViewData(
    val scoutTeamPlayers: List<RosterTablePlayer>,
    val filterViewData: ScoutTeamFilterViewData,
    val columnWidths: List<ColumnWidth>,
    val columnAlignments: List<CellAlignment>,
    val showSchedule: Boolean,
    val lineupPoint: String?,
    val sport: String?,
    val userTeamId: String?,
    val isDailyLeague: Boolean,
    val isChangingSelectedView: Boolean = false
) {
    companion object {
        fun buildViewData(
            context: Context,
            playersBody: RosterPlayersBody?,
            fantasyTeam: FantasyTeam?,
            filterViewData: ScoutTeamFilterViewData,
        ): ScoutTeamViewData {
            val scoutTeamPlayers = mutableListOf<RosterTablePlayer>()
            // show_next_game arrives in a form that parseBoolean turns into a Boolean.
            val showSchedule = parseBoolean(playersBody?.players?.show_next_game)
            val lineupPoint = playersBody?.lineup_point
            val lineupEffective = playersBody?.players?.rules?.transactions?.lineup_effective

            // Daily only when lineup_effective is exactly "daily"; any other value or null means
            // not daily.
            val isDailyLeague = lineupEffective == "daily"
            // Defaults to 1 when column settings are missing, so statColumns never drops below 0:
            // 5 settings give 4 stat columns, none give 0.
            val numColumns = playersBody?.players?.column_settings?.size ?: 1
            val statColumns = numColumns - 1

            // Sections keep their order, and each section's players are added after those of the
            // sections before it; a section with null roster_players adds nothing, and null
            // entries are filtered out.
            playersBody?.players?.sections?.forEach { section ->
                val players = section
                    .roster_players
                    ?.filterNotNull()
                    ?.map { RosterTablePlayer.fromRosterPlayer(it, statColumns, RosterSectionType.UNKNOWN()) }
                    ?: emptyList()

                scoutTeamPlayers.addAll(players)
            }
            val columnWidths = playersBody
                ?.players
                ?.column_settings
                ?.map { getWidthForColumnSettings(it.width) }
                ?: emptyList()
            // Alignments line up with columnWidths by index, since both map the same
            // column_settings; an alignment string that fromString cannot parse falls back to
            // ALIGN_END.
            val columnAlignments = playersBody
                ?.players
                ?.column_settings
                ?.map { CellAlignment.fromString(it.align) ?: CellAlignment.ALIGN_END }
                ?: emptyList()
            return ScoutTeamViewData(
                scoutTeamPlayers = scoutTeamPlayers,
                filterViewData = filterViewData,
                columnWidths = columnWidths,
                columnAlignments = columnAlignments,
                showSchedule = showSchedule,
                lineupPoint = lineupPoint,
                sport = fantasyTeam?.sport,
                userTeamId = fantasyTeam?.teamId,
                isDailyLeague = isDailyLeague
            )
        }
    }
}
