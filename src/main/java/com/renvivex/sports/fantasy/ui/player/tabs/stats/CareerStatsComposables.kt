/*
 * Lays out a career stats table: a full-width section title, one header row, and one row per
 * season item. The header and data rows each split into a sticky part and a scrolling part, both
 * handed to DataTableStickyColumnRow along with a scroll-state getter. The sticky part holds
 * column 0 (year) and column 1 (team); the scrolling part holds stat columns from index 2 onward.
 * Widths, alignments and decorations are looked up by that same column index, and missing entries
 * fall back to fixed defaults. Header and data columns line up only when callers pass both rows
 * the same lists and spacing.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.stats

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.view.composables.DataTableHeaderCell
import com.renvivex.sports.fantasy.view.composables.DataTableStickyColumnRow
import com.renvivex.sports.fantasy.view.composables.DataTableValueCell
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

/**
 * Composable function for displaying a section header in the career stats table.
 */
@Composable
fun CareerStatsSectionHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(vertical = 12.dp, horizontal = 16.dp)
    ) {
        // One line with an ellipsis, so a long title is truncated rather than wrapping and
        // changing the header height.
        Text(
            text = title,
            style = FantasyTheme.typography.tableSectionTitle,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Composable for the team column in the Career Stats table.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CareerStatsTeam(
    teamAbbr: String,
    teamLogoUrl: String,
    width: Dp,
    alignment: CellAlignment = CellAlignment.ALIGN_START,
) {
    // The fixed width makes this cell as wide as the column 1 header cell. The logo, the 4dp gap
    // and the abbreviation all share that width, and an abbreviation that does not fit is
    // ellipsized.
    Row(
        modifier = Modifier
            .width(width)
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = when(alignment) {
            // Each CellAlignment value maps to the matching arrangement, so the logo and text move
            // together as one group within the cell.
            CellAlignment.ALIGN_START -> Arrangement.Start
            CellAlignment.ALIGN_CENTER -> Arrangement.Center
            CellAlignment.ALIGN_END -> Arrangement.End
        }
    ) {
        // The logo is fixed at 20dp whatever the cell width, so only the text part of the cell
        // shrinks or truncates.
        GlideImage(
            model = teamLogoUrl,
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(20.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = teamAbbr,
            style = FantasyTheme.typography.tableBody1Bold,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Composable for a stat row in the Career Stats table.
 */
@Composable
fun CareerStatsRow(
    careerStatsItem: CareerStatsItem,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    decorations: List<CellThemeDecoration>,
    getHorizontalScrollState: () -> ScrollState
) {
    // This background sits behind both the sticky and scrolling parts, so the row reads as one
    // strip while the stat columns scroll.
    Box(
        modifier = Modifier
            .background(color = FantasyTheme.colors.surfacePrimary)
    ) {
        DataTableStickyColumnRow(
            stickyColumnContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The sticky spacing runs in this order: fixedStart, column 0, fixedBetween,
                    // column 1, fixedEnd. CareerStatsHeaderRow uses the same order, which keeps
                    // the year and team columns under their titles.
                    Spacer(modifier = Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // If the lists are shorter than one entry, the year cell falls back to 44dp,
                    // start alignment and DEFAULT decoration.
                    DataTableValueCell(
                        careerStatsItem.year,
                        columnWidths.getOrElse(0) { 44.dp },
                        alignments.getOrElse(0) { CellAlignment.ALIGN_START },
                        decoration = decorations.getOrElse(0) { CellThemeDecoration.DEFAULT },
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedBetweenSpacingDps.dp))
                    // A null abbreviation or logo URL becomes an empty string. When columnWidths
                    // has no index 1, the team cell falls back to 200dp, the same default as the
                    // header title cell.
                    CareerStatsTeam(
                        teamAbbr = careerStatsItem.teamAbbr.orEmpty(),
                        teamLogoUrl = careerStatsItem.teamLogoUrl.orEmpty(),
                        width = columnWidths.getOrElse(1) { 200.dp },
                        alignment = alignments.getOrElse(1) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            getScrollState = getHorizontalScrollState,
            content = {
                careerStatsItem.stats.forEachIndexed { index, stat ->
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The scrolling start spacing is added only before the first stat, so it
                        // pads the left edge of the scrolling area once.
                        if (index == 0) {
                            Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                        }
                        // Stat i reads column index i + 2 because indices 0 and 1 belong to the
                        // sticky columns. For example, with 3 stats and 4 widths, the stats use
                        // widths 2 and 3, and the third stat falls back to 44dp and end alignment.
                        DataTableValueCell(
                            stat,
                            columnWidths.getOrElse(index + 2) { 44.dp },
                            alignments.getOrElse(index + 2) { CellAlignment.ALIGN_END },
                            decoration = decorations.getOrElse(index + 2) { CellThemeDecoration.DEFAULT },
                        )
                        // Every stat except the last is followed by the between spacing, and the
                        // last gets the end spacing. With 3 stats the order is start, s0, between,
                        // s1, between, s2, end.
                        if (index < careerStatsItem.stats.size - 1) {
                            Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                        } else {
                            Spacer(modifier = Modifier.width(spacing.scrollingEndSpacingDps.dp))
                        }
                    }
                }
            },
        )
    }
}

/**
 * Composable for the header row in the Career Stats table.
 */
@Composable
fun CareerStatsHeaderRow(
    titles: List<String>,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    getHorizontalScrollState: () -> ScrollState
) {
    // The header row uses its own background color so it stands apart from the surfacePrimary data
    // rows.
    Box(
        modifier = Modifier
            .background(color = FantasyTheme.colors.tableHeaderRowBackground)
    ) {
        DataTableStickyColumnRow(
            stickyColumnContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(modifier = Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // A missing title becomes an empty string, so the cell still takes up its
                    // width and the sticky columns stay aligned.
                    DataTableHeaderCell(
                        titles.getOrElse(0) { "" },
                        columnWidths.getOrElse(0) { 44.dp },
                        alignments.getOrElse(0) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedBetweenSpacingDps.dp))
                    DataTableHeaderCell(
                        titles.getOrElse(1) { "" },
                        columnWidths.getOrElse(1) { 200.dp },
                        alignments.getOrElse(1) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            getScrollState = getHorizontalScrollState,
            content = {
                if (titles.size > 2) {
                    // The first two titles are used by the sticky cells, so only the rest scroll.
                    // Here index counts within the sublist, and index + 2 maps it back to the
                    // absolute column used by CareerStatsRow.
                    titles.subList(2, titles.size).forEachIndexed { index, title ->
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                            }
                            DataTableHeaderCell(
                                title,
                                columnWidths.getOrElse(index + 2) { 44.dp },
                                alignments.getOrElse(index + 2) { CellAlignment.ALIGN_END }
                            )
                            // titles.size - 3 equals the sublist size minus one, which matches the
                            // last-item check in CareerStatsRow. With 5 titles, indices 0 and 1
                            // get the between spacing and index 2 gets the end spacing.
                            if (index < titles.size - 3) {
                                Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                            } else {
                                Spacer(modifier = Modifier.width(spacing.scrollingEndSpacingDps.dp))
                            }
                        }
                    }
                }
            }
        )
        FantasyDivider()
    }
}

/**
 * The two preview annotations render the composable in both light and dark mode inside
 * FantasyTheme.
 */
@Preview(name = "CareerStatsSectionHeader – Light", showBackground = true)
@Preview(name = "CareerStatsSectionHeader – Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CareerStatsSectionHeaderPreview() = FantasyTheme {
    CareerStatsSectionHeader(title = "Season")
}

@Preview(name = "CareerStatsTeam – Light", showBackground = true)
@Preview(name = "CareerStatsTeam – Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CareerStatsTeamPreview() = FantasyTheme {
    // The preview passes an empty logo URL and an 80dp width, and leaves the alignment at its
    // ALIGN_START default.
    CareerStatsTeam(
        teamAbbr = "NYY",
        teamLogoUrl = "",
        width = 80.dp,
    )
}
