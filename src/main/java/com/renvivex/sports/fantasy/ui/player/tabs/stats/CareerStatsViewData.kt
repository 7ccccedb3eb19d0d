/*
 * Turns a possibly null career-stats response into display sections, one per entry in
 * career_stats. Missing strings become empty, except stat cells, which become an em dash. Headers,
 * widths, alignments and decorations are each mapped from the same column_settings list, so they
 * share its length and order. Year rows get a team logo URL from the fantasy team's sport and the
 * row's team, while the totals row gets none.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.stats

import android.content.Context
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.getCellDecorationForName
import com.renvivex.sports.fantasy.data.datatable.getWidthForColumnSettings
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.PlayerCareerStatsBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class CareerStatsViewData(
    val sections: List<CareerStatsSection>
) {
    companion object {
        /**
         * A null body or career_stats gives no sections. A null setting still yields a blank
         * header and ALIGN_END. A null year entry yields a row of empty strings with no stats. A
         * null career_totals leaves careerTotals null.
         */
        fun buildViewData(body: PlayerCareerStatsBody?, context: Context, fantasyTeam: FantasyTeam?): CareerStatsViewData = CareerStatsViewData(
            sections = body?.career_stats?.map { section ->
                CareerStatsSection(
                    title = section.title.orEmpty(),
                    headers = section.column_settings?.map { it?.title.orEmpty() }.orEmpty(),
                    columnWidths = section.column_settings?.map { getWidthForColumnSettings(it?.width) }.orEmpty(),
                    columnAlignments = section.column_settings?.map { CellAlignment.fromString(it?.align) ?: CellAlignment.ALIGN_END }.orEmpty(),
                    columnDecorations = section.column_settings?.map { getCellDecorationForName(it?.color) }.orEmpty(),
                    years = section.years?.map { year ->
                        CareerStatsItem(
                            year = year?.year.orEmpty(),
                            teamAbbr = year?.team.orEmpty(),
                            teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, fantasyTeam?.sport, year?.team),
                            // Missing stat values are shown as an em dash
                            stats = year?.stats?.map { it ?: "—" }.orEmpty()
                        )
                    }.orEmpty(),
                    careerTotals = section.career_totals?.let { total ->
                        CareerStatsItem(
                            year = total.year.orEmpty(),
                            teamAbbr = total.team.orEmpty(),
                            teamLogoUrl = null,
                            stats = total.stats?.map { it ?: "—" }.orEmpty()
                        )
                    }
                )
            }.orEmpty()
        )
    }
}
