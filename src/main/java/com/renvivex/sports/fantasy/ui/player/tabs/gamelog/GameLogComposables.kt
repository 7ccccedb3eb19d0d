/*
 * Composables that draw the player game-log table: a section title bar, a header row and one row
 * per game. Each row is split into a sticky part for the first two columns and a horizontally
 * scrolling part for the rest. Both row kinds take parallel per-column lists, where index 0 is the
 * week or date, 1 is the opponent and 2 onward are stats. When a list is too short, both fall back
 * to the same default widths and alignments. Spacing from DataTableSpacing is placed the same way
 * in header and value rows, so passing the same widths and spacing to both keeps the columns lined
 * up.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.view.composables.DataTableHeaderCell
import com.renvivex.sports.fantasy.view.composables.DataTableStickyColumnRow
import com.renvivex.sports.fantasy.view.composables.DataTableValueCell
import com.renvivex.sports.fantasy.view.composables.FantasyDivider

/**
 * Full-width title bar on the primary surface color, with 16dp side and 12dp vertical padding
 * around the text.
 */
@Composable
fun GameLogSectionHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Long titles are cut to one line with an ellipsis instead of wrapping, so the bar keeps
        // one height whatever the title length.
        Text(
            text = title,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = FantasyTheme.typography.tableSectionTitle,
        )
    }
}

/**
 * Draws one opponent cell of the given width: either the bye label, or a home/away marker, the
 * team logo and the team abbreviation with an optional rank tinted by rankColor.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GameLogOpponent(
    opponentInfo: GameLogOpponentInfo,
    width: Dp,
    alignment: CellAlignment = CellAlignment.ALIGN_START
) {
    // Maps the table's cell alignment onto the Row arrangement, so the marker, logo and name move
    // as one group within the width.
    val horizontalArrangement = when (alignment) {
        CellAlignment.ALIGN_START -> Arrangement.Start
        CellAlignment.ALIGN_CENTER -> Arrangement.Center
        CellAlignment.ALIGN_END -> Arrangement.End
    }
    Row(
        modifier = Modifier
            .width(width)
            .padding(vertical = 10.dp),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A bye week has no opponent, so only the localized bye text is shown and the team fields
        // are not read.
        if (opponentInfo.isByeWeek) {
            Text(
                text = stringResource(R.string.player_profile_gamelog_bye),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody1Bold
            )
        } else {
            // The fixed 16dp width with centered text keeps the logo in the same spot whether the
            // marker is "vs" or "@".
            Text(
                modifier = Modifier.width(16.dp),
                text = if (opponentInfo.isHomeGame) "vs" else "@",
                color = FantasyTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = FantasyTheme.typography.tableBody1Medium
            )
            Spacer(modifier = Modifier.width(4.dp))
            GlideImage(
                model = opponentInfo.teamLogo,
                contentDescription = "Team Logo",
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // With teamAbbr "ARI" and rank "5" this reads "ARI (5)"; a null rank shows the
            // abbreviation alone.
            Text(
                text = if (opponentInfo.rank != null) "${opponentInfo.teamAbbr} (${opponentInfo.rank})" else opponentInfo.teamAbbr,
                color = when (opponentInfo.rankColor) {
                    // As a when expression with no else branch, this must cover every
                    // CellThemeColor value, so adding a color needs a branch here.
                    CellThemeColor.GREEN -> FantasyTheme.colors.textPositive
                    CellThemeColor.RED -> FantasyTheme.colors.textNegative
                    CellThemeColor.DEFAULT -> FantasyTheme.colors.textPrimary
                },
                style = FantasyTheme.typography.tableBody1Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws one game as a table row: week or date and opponent in the sticky part, then one cell per
 * entry in game.stats in the scrolling part, read through getHorizontalScrollState.
 */
@Composable
fun GameLogRow(
    game: GameLogItem,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    decorations: List<CellThemeDecoration>,
    getHorizontalScrollState: () -> ScrollState
) {
    Box(modifier = Modifier.background(FantasyTheme.colors.surfacePrimary)) {
        DataTableStickyColumnRow(
            getScrollState = getHorizontalScrollState,
            stickyColumnContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The sticky part is framed by fixed start, between and end spacings, separate
                    // from the scrolling spacings below.
                    Spacer(modifier = Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // Missing list entries fall back to 44dp, start alignment and no decoration,
                    // and getOrElse never throws, so short lists are tolerated.
                    DataTableValueCell(
                        value = game.weekOrDate,
                        width = columnWidths.getOrElse(0) { 44.dp },
                        alignment = alignments.getOrElse(0) { CellAlignment.ALIGN_START },
                        decoration = decorations.getOrElse(0) { CellThemeDecoration.DEFAULT }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedBetweenSpacingDps.dp))
                    // The opponent column falls back to 200dp width and start alignment.
                    GameLogOpponent(
                        game.opponentInfo,
                        columnWidths.getOrElse(1) { 200.dp },
                        alignments.getOrElse(1) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            content = {
                game.stats.forEachIndexed { index, statValue ->
                    val colIndex = index + 2 // 0 and 1 are fixed
                    // Each stat gets its own full-height Row, so its spacers and cell are
                    // vertically centered together.
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the first stat gets the leading scroll spacing, so the gap after
                        // the sticky edge appears once.
                        if (index == 0) {
                            Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                        }
                        DataTableValueCell(
                            value = statValue,
                            width = columnWidths.getOrElse(colIndex) { 44.dp },
                            alignment = alignments.getOrElse(colIndex) { CellAlignment.ALIGN_END },
                            decoration = decorations.getOrElse(colIndex) { CellThemeDecoration.DEFAULT }
                        )
                        // With three stats, index 0 gets start, cell, between; index 1 gets cell,
                        // between; index 2 gets cell, end. A single stat gets start, cell, end,
                        // and an empty list draws nothing here.
                        if (index < game.stats.size - 1) {
                            Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                        } else {
                            Spacer(modifier = Modifier.width(spacing.scrollingEndSpacingDps.dp))
                        }
                    }
                }
            }
        )
    }
}

/**
 * Draws the column titles with the same sticky and scrolling split as GameLogRow, so each title
 * sits above the value cells of its column.
 */
@Composable
fun GameLogHeaderRow(
    titles: List<String>,
    columnWidths: List<Dp>,
    spacing: DataTableSpacing,
    alignments: List<CellAlignment>,
    getHorizontalScrollState: () -> ScrollState
) {
    Box(modifier = Modifier.background(FantasyTheme.colors.tableHeaderRowBackground)) {
        DataTableStickyColumnRow(
            getScrollState = getHorizontalScrollState,
            stickyColumnContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(spacing.fixedStartSpacingDps.dp))
                    // The fallbacks (44dp, 200dp, 44dp; start, start, end) match GameLogRow, so
                    // headers and values keep equal widths when lists are short.
                    DataTableHeaderCell(
                        text = titles.getOrElse(0) { "" },
                        width = columnWidths.getOrElse(0) { 44.dp },
                        alignment = alignments.getOrElse(0) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedBetweenSpacingDps.dp))
                    DataTableHeaderCell(
                        text = titles.getOrElse(1) { "" },
                        width = columnWidths.getOrElse(1) { 200.dp },
                        alignment = alignments.getOrElse(1) { CellAlignment.ALIGN_START }
                    )
                    Spacer(modifier = Modifier.width(spacing.fixedEndSpacingDps.dp))
                }
            },
            content = {
                if (titles.size > 2) {
                    // The size check keeps subList from getting a start index past the end when
                    // there are fewer than two titles; with exactly two titles nothing scrolls.
                    titles.subList(2, titles.size).forEachIndexed { index, title ->
                        val colIndex = index + 2 // 0 and 1 are fixed
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(spacing.scrollingStartSpacingDps.dp))
                            }
                            DataTableHeaderCell(
                                text = title,
                                width = columnWidths.getOrElse(colIndex) { 44.dp },
                                alignment = alignments.getOrElse(colIndex) { CellAlignment.ALIGN_END }
                            )
                            // colIndex is index + 2, so this test matches GameLogRow's index test.
                            // With five titles, colIndex runs 2 to 4, and only 4 fails 4 < 4 and
                            // takes the end spacing.
                            if (colIndex < titles.size - 1) {
                                Spacer(modifier = Modifier.width(spacing.scrollingBetweenSpacingDps.dp))
                            } else {
                                Spacer(modifier = Modifier.width(spacing.scrollingEndSpacingDps.dp))
                            }
                        }
                    }
                }
            }
        )
        // The divider is a second child of the same Box as the header row.
        FantasyDivider()
    }
}

/**
 * Renders the title bar inside the theme, which FantasyTheme.colors and typography read from.
 */
@Preview(showBackground = true)
@Composable
fun GameLogSectionHeaderPreview() {
    FantasyTheme {
        GameLogSectionHeader(title = "2025-26 Regular Season")
    }
}

/**
 * A ranked home opponent, so the preview shows "vs", the logo slot and "ARI (5)" in the negative
 * text color, start-aligned in 100dp.
 */
@Preview(showBackground = true)
@Composable
fun GameLogOpponentPreview() {
    val opponent = GameLogOpponentInfo(
        isHomeGame = true,
        teamLogo = "",
        teamAbbr = "ARI",
        rank = "5",
        rankColor = CellThemeColor.RED,
        isByeWeek = false
    )
    FantasyTheme {
        Box(
            content = {
                GameLogOpponent(opponentInfo = opponent, width = 100.dp)
            },
            modifier = Modifier
                .height(40.dp)
                .background(FantasyTheme.colors.surfacePrimary),
            contentAlignment = Alignment.CenterStart
        )
    }
}
