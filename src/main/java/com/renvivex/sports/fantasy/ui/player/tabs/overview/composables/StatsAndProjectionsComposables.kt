/*
 * Renders a player's stats-and-projections table in Compose: a section header whose button calls
 * navigateToCareerStatsTab, a header row, and one value row per entry in statRows. Column widths
 * are resolved from the measured width of the component for a table with one sticky column, and
 * the same Dp list, spacing and alignments go to every row so cells line up vertically. Each row
 * also gets the same ScrollState through a remembered getter lambda. In every list, index 0 is the
 * sticky column and the remaining entries form the scrolling part of DataTableStickyColumnRow.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.ui.player.tabs.overview.StatsAndProjections
import com.renvivex.sports.fantasy.ui.player.tabs.overview.StatsRow
import com.renvivex.sports.fantasy.view.composables.DataTableHeaderCell
import com.renvivex.sports.fantasy.view.composables.DataTableStickyColumnRow
import com.renvivex.sports.fantasy.view.composables.DataTableValueCell
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import kotlin.math.roundToInt

@Composable
fun StatsAndProjectionsComponent(
    statsAndProjections: StatsAndProjections,
    scrollState: ScrollState,
    navigateToCareerStatsTab: () -> Unit
){
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // maxWidth is a Dp, so .value gives the float dp count, and rounding turns it into the
        // whole number passed to resolveWidths; for example 360.4dp becomes 360.
        val componentWidth = maxWidth.value.roundToInt()
        // Remembered without keys, so one instance lives for the whole composition; because it
        // never changes it is not a key of the width calculation below.
        val spacing = remember { DataTableSpacing(16, 0, 0, 16, 16, 16) }
        // Widths are resolved again whenever the component width or the column widths in
        // statsAndProjections change.
        val columnWidths = remember(componentWidth, statsAndProjections.columnWidths) {
            // Each resolved width exposes a dps count that is turned into a Dp, giving one Dp per
            // column in column order.
            ColumnWidth.resolveWidths(
                componentWidth, DataTableType.STICKY_1_COLUMN, statsAndProjections.columnWidths, spacing
            ).map { it.dps.dp }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
        )
        {
            // Inside this block, columnWidths still means the resolved Dp list declared above,
            // because a local variable takes precedence over a member of the implicit receiver.
            with(statsAndProjections) {
                FantasySectionHeader(
                    title,
                    stringResource(R.string.player_profile_stats_component_header_button),
                    navigateToCareerStatsTab
                )
                // The getter lambda is remembered keyed on scrollState, so the same lambda
                // instance is reused until a different ScrollState is passed in.
                StatsAndProjectionsHeaderRow(
                    headers,
                    columnWidths,
                    spacing,
                    columnAlignments,
                    getHorizontalScrollState = remember(scrollState) { { scrollState } })
                FantasyDivider()
                // Each stat row receives the same widths, spacing, alignments, decorations and
                // ScrollState as the header.
                statRows.forEachIndexed { index, row ->
                    StatsAndProjectionsRow(
                        row.stats,
                        columnWidths,
                        spacing,
                        columnAlignments,
                        columnDecorations,
                        remember(scrollState) { { scrollState } }
                    )
                    // Dividers go only between rows, so five rows get four dividers and none is
                    // drawn after the last row.
                    if (index < statRows.size - 1) {
                        FantasyDivider()
                    }

                }
            }
        }
    }
}

@Composable
fun StatsAndProjectionsHeaderRow(
    titles: List<String>,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    getHorizontalScrollState: () -> ScrollState
) {
    Box(modifier = Modifier.background(FantasyTheme.colors.tableHeaderRowBackground)){
        DataTableStickyColumnRow(
            stickyColumnContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // If a list is shorter than needed, the sticky header falls back to an empty
                    // title, a 44dp width and start alignment.
                    DataTableHeaderCell(
                        titles.getOrNull(0) ?: "",
                        columnWidths.getOrNull(0) ?: 44.dp,
                        alignments.getOrNull(0) ?: CellAlignment.ALIGN_START
                    )
                    Spacer(Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            content = {
                if (titles.size > 1) {
                    // The loop index counts from the first scrolling column, so index + 1 is the
                    // column's position in the full lists; index 0 reads width and alignment entry
                    // 1.
                    titles.subList(1, titles.size).forEachIndexed { index, it ->
                        Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                            // The scrolling start spacing is added only once, before the first
                            // scrolling cell.
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                            }
                            DataTableHeaderCell(
                                it,
                                columnWidths.getOrNull(index + 1) ?: 44.dp,
                                alignments.getOrNull(index + 1)
                                    ?: CellAlignment.ALIGN_END
                            )
                            // The test is true for every column except the last. With 21 titles,
                            // index 18 is column 19, which is below 20 and gets between spacing;
                            // index 19 is column 20, which gets end spacing.
                            if (index + 1 < titles.size - 1) {
                                Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                            } else {
                                Spacer(
                                    modifier = Modifier.width(
                                        spacing.scrollingEndSpacingDps.dp
                                    )
                                )
                            }
                        }
                    }
                }
            },
            getScrollState = getHorizontalScrollState
        )
        FantasyDivider()
    }
}

@Composable
fun StatsAndProjectionsRow(
    stats: List<String>,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    decorations: List<CellThemeDecoration>,
    getHorizontalScrollState: () -> ScrollState
) {
    Box(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
    ) {
        // The values use the same sticky-column split as the header row, so each list needs the
        // same ordering as headers for columns to match.
        DataTableStickyColumnRow(
            stickyColumnContent = {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // Missing entries fall back to an empty value, a 44dp width, start alignment
                    // and the default decoration, the same fallbacks the header uses plus a
                    // decoration.
                    DataTableValueCell(
                        stats.getOrNull(0) ?: "",
                        columnWidths.getOrNull(0)
                            ?: 44.dp, // Default if width not specified.
                        alignments.getOrNull(0)
                            ?: CellAlignment.ALIGN_START,
                        decoration = decorations.getOrNull(0) ?: CellThemeDecoration.DEFAULT
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            content = {
                if (stats.size > 1) {
                    // As in the header, index + 1 maps the scrolling index back to the full column
                    // lists, for widths, alignments and decorations alike.
                    stats.subList(1, stats.size).forEachIndexed { index, it ->
                        Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                            }
                            DataTableValueCell(
                                it,
                                columnWidths.getOrNull(index + 1)
                                    ?: 44.dp, // Default if width not specified.
                                alignments.getOrNull(index + 1)
                                    ?: CellAlignment.ALIGN_END,
                                decoration = decorations.getOrNull(index + 1) ?: CellThemeDecoration.DEFAULT
                            )
                            // Same last-column test as in the header row, here using the number of
                            // stats instead of the number of titles.
                            if (index + 1 < stats.size - 1) {
                                Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                            } else {
                                Spacer(
                                    modifier = Modifier.width(
                                        spacing.scrollingEndSpacingDps.dp
                                    )
                                )
                            }
                        }
                    }
                }
            },
            getScrollState = getHorizontalScrollState
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun StatsAndProjectionsPreview() {
    // Twenty-one columns of 50-pixel width across five identical rows, so the scrolling part is
    // wider than a typical phone screen.
    val statsAndProjections = StatsAndProjections(
        title = "Stats & Projections",
        headers = List(21) { "Stat" },
        statRows = List(5) { StatsRow(List(21) { "XX.X" }) },
        columnWidths = List(21) { ColumnWidth.Pixel(50) },
        columnAlignments = List(21) { CellAlignment.ALIGN_END },
        columnDecorations = List(21) { CellThemeDecoration.DEFAULT }
    )

    FantasyTheme {
        // A plain remembered ScrollState and an empty navigation lambda are enough to render the
        // component outside a screen.
        StatsAndProjectionsComponent(
            statsAndProjections,
            rememberScrollState(),
            navigateToCareerStatsTab = remember { {} }
        )
    }
}
