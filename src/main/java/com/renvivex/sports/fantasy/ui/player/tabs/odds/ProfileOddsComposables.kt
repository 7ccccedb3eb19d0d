/*
 * Builds the Compose UI for a player's odds tab: a game-lines table, a player-props list and an
 * "odds by" attribution row with a logo. GameLinesViewData flows into OddsGameLinesSection, which
 * stacks a column header row, the away team row, a connector and the home team row. Each team row
 * pairs TeamInfo with three OddsProp cells separated by OddsDynamicSpacer. The callers must pass
 * the same columnWidth and isTappable to every piece, because the header labels, cells and divider
 * lines line up only when the fixed widths match. isTappable switches between bordered clickable
 * cells and plain cells divided by vertical lines.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Sample data shared by both game-lines previews; the two teams carry opposite spread and
 * over/under strings so each cell shape is exercised.
 */
val gameLinesViewData = GameLinesViewData(
    gameTime = "Sun 4:25 PM",
    oddsUrl = "",
    awayTeam = TeamOddsViewData(
        sport = "football",
        teamName = "N.Y. Yankees",
        teamAbbr = "NYY",
        record = "10-1",
        spreadOdds = SpreadViewData("-7", "-102"),
        moneyLineOdds = MoneyLineViewData("-320"),
        totalOdds = TotalViewData("O 44.5", "-110")
    ),
    homeTeam = TeamOddsViewData(
        sport = "football",
        teamName = "N.Y. Yankees",
        teamAbbr = "NYY",
        record = "10-1",
        spreadOdds = SpreadViewData("+7", "-120"),
        moneyLineOdds = MoneyLineViewData("+250"),
        totalOdds = TotalViewData("U 44.5", "-110")
    )
)

/**
 * Lays out one matchup; a tap on any of the six cells calls onOddsClick with the same
 * viewData.oddsUrl, so individual cells are not told apart.
 */
@Composable
fun OddsGameLinesSection(
    viewData: GameLinesViewData,
    columnWidth: Dp,
    useAbbreviation: Boolean,
    isTappable: Boolean,
    onOddsClick: (String?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            GameLinesSectionHeader()
            HorizontalDivider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
            // The 16dp horizontal padding applies equally to the header row and both team rows, so
            // their right edges, where the fixed-width columns end, coincide.
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                OddsGameLinesHeaderRow(viewData.gameTime, columnWidth)
                Spacer(Modifier.height(8.dp))
                // Away is always drawn above home; both rows share the one click lambda.
                OddsGameLinesRow(viewData.awayTeam, columnWidth, isTappable, useAbbreviation) { onOddsClick(viewData.oddsUrl) }
                // Keeps the vertical gap between the team rows at 4dp in both modes. In
                // non-tappable mode it also carries the two column dividers across the gap so they
                // run unbroken from the away row into the home row.
                if (isTappable) {
                    Spacer(Modifier.height(4.dp))
                } else {
                    //NOTE: Handle spacing vertical separators for non-tappable rows
                    Row(verticalAlignment = Alignment.Top) {
                        // This row has no 8dp spacer after the weighted part, unlike the team
                        // rows, but the weight absorbs the difference. Positions are therefore
                        // fixed only from the right edge. With columnWidth 100dp the second
                        // divider sits 101.5 to 102.5dp from the right, matching the one
                        // OddsDynamicSpacer draws in each team row.
                        Spacer(modifier = Modifier.weight(1f))
                        Spacer(Modifier.width(columnWidth))
                        Spacer(Modifier.width(1.5.dp))
                        VerticalDivider(modifier = Modifier.height(4.dp), thickness = 1.dp, color = FantasyTheme.colors.border)
                        Spacer(Modifier.width(1.5.dp))
                        Spacer(Modifier.width(columnWidth))
                        Spacer(Modifier.width(1.5.dp))
                        VerticalDivider(modifier = Modifier.height(4.dp), thickness = 1.dp, color = FantasyTheme.colors.border)
                        Spacer(Modifier.width(1.5.dp))
                        Spacer(Modifier.width(columnWidth))
                    }
                }
                OddsGameLinesRow(viewData.homeTeam, columnWidth, isTappable, useAbbreviation) { onOddsClick(viewData.oddsUrl) }
            }
        }
    }
}

/**
 * The title takes the remaining width and ellipsizes on one line, so a long title is cut rather
 * than pushing the disclaimer text off the row.
 */
@Composable
fun GameLinesSectionHeader() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            text = stringResource(R.string.player_profile_odds_game_lines_title),
            style = FantasyTheme.typography.tableSectionTitle,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(8.dp))
        val text = stringResource(R.string.player_profile_odds_disclaimer)
        Text(text = text, style = FantasyTheme.typography.caption2Medium, color = FantasyTheme.colors.textSecondary)
    }
}

/**
 * The whole full-width box is clickable. The clickable modifier comes before the padding, so the
 * 12dp above and below the content also responds to taps.
 */
@Composable
fun BetMGMRow(onClick: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .fantasyClickable { onClick() }
        .padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The fixed 52dp width with right alignment makes the label end right next to the
            // logo, whatever the label's length.
            Text(
                modifier = Modifier.width(52.dp),
                text = stringResource(R.string.player_profile_odds_odds_by),
                textAlign = TextAlign.Right,
                style = FantasyTheme.typography.overlineBold,
                color = FantasyTheme.colors.textPrimary
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.betmgm_horizontal),
                contentDescription = "Bet MGM Logo",
                modifier = Modifier
                    .width(84.dp)
                    .height(24.dp)
            )
        }
    }
}

/**
 * A null list shows a placeholder message followed by its own divider. An empty list shows nothing
 * below the header divider. Every prop row calls the same argument-less onOddsClick.
 */
@Composable
fun PlayerPropsSection(list: List<PlayerPropsViewData>?, columnWidth: Dp, isTappable: Boolean, onOddsClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            FantasySectionHeader(stringResource(R.string.player_profile_odds_player_props_title), null, null)
            HorizontalDivider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
            if (list == null) {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(
                        text = stringResource(R.string.player_profile_odds_no_player_props_description),
                        style = FantasyTheme.typography.body2Medium,
                        color = FantasyTheme.colors.textPrimary
                    )
                }
                HorizontalDivider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
            } else {
                list.forEachIndexed { index, propsViewData ->
                    PlayerPropsRow(propsViewData, columnWidth, isTappable, onOddsClick)
                    // Dividers go only between rows: for three rows, they follow indexes 0 and 1
                    // and none follows the last.
                    if (index < list.size - 1) {
                        HorizontalDivider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
                    }
                }
            }
        }
    }
}

/**
 * The spacers copy the team row layout (8dp, then 4dp between columns) so each label centers over
 * its column. In non-tappable mode OddsDynamicSpacer also totals 4dp, so the headers stay aligned
 * in both modes.
 */
@Composable
fun OddsGameLinesHeaderRow(gameTime: String, columnWidth: Dp) {
    Row(verticalAlignment = Alignment.Top) {
        Text(
            modifier = Modifier.weight(1f),
            text = gameTime,
            style = FantasyTheme.typography.caption2Medium,
            color = FantasyTheme.colors.textPrimary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            modifier = Modifier.width(columnWidth),
            text = "SPREAD",
            style = FantasyTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            color = FantasyTheme.colors.textSecondary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            modifier = Modifier.width(columnWidth),
            text = "MONEY",
            style = FantasyTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            color = FantasyTheme.colors.textSecondary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            modifier = Modifier.width(columnWidth),
            text = "TOTAL",
            style = FantasyTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            color = FantasyTheme.colors.textSecondary
        )
    }
}

/**
 * The row is fixed at 48dp, the same height as an OddsProp cell. Any divider drawn by
 * OddsDynamicSpacer fills that height.
 */
@Composable
fun OddsGameLinesRow(
    rowViewData: TeamOddsViewData,
    columnWidth: Dp,
    isTappable: Boolean,
    useAbbreviation: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamInfo(rowViewData, Modifier.weight(1f), useAbbreviation)
        Spacer(Modifier.width(8.dp))
        val spread = rowViewData.spreadOdds
        OddsProp(spread.spread, spread.odds, columnWidth, isTappable, onClick)
        OddsDynamicSpacer(isTappable)
        // The moneyline passes no top number, so its cell shows only the odds line.
        OddsProp(null, rowViewData.moneyLineOdds.odds, columnWidth, isTappable, onClick)
        OddsDynamicSpacer(isTappable)
        OddsProp(rowViewData.totalOdds.total, rowViewData.totalOdds.odds, columnWidth, isTappable, onClick)
    }
}

/**
 * Both branches are 4dp wide (1.5 + 1 + 1.5), so switching isTappable never shifts the columns.
 * This keeps them aligned with OddsGameLinesHeaderRow.
 */
@Composable
fun OddsDynamicSpacer(isTappable: Boolean) {
    if (isTappable) {
        Spacer(Modifier.width(4.dp))
    } else {
        //NOTE: Handle spacing with vertical separator bwtween odds props
        Row(verticalAlignment = Alignment.Top) {
            Spacer(Modifier.width(1.5.dp))
            VerticalDivider(thickness = 1.dp, color = FantasyTheme.colors.border)
            Spacer(Modifier.width(1.5.dp))
        }
    }
}

/**
 * The row is 72dp tall with 12dp of vertical padding, which leaves 48dp, the same as an OddsProp
 * cell. With line "0" the cells read "O 0" and "U 0". A null line drops the top text and shows
 * only the odds.
 */
@Composable
fun PlayerPropsRow(viewData: PlayerPropsViewData, columnWidth: Dp, isTappable: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(72.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = viewData.description,
            style = FantasyTheme.typography.body2Medium,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        val overOdds = viewData.overOdds
        // Without over odds, the over cell and its spacer are both skipped. The under cell stays
        // at the right edge of the row instead of leaving a gap.
        if (overOdds != null) {
            OddsProp(viewData.line?.let { "O $it" } , overOdds, columnWidth, isTappable, onClick)
            OddsDynamicSpacer(isTappable)
        }
        OddsProp(viewData.line?.let { "U $it" }, viewData.underOdds, columnWidth, isTappable, onClick)
    }
}

/**
 * In tappable mode the cell is outlined, clipped to a 6dp rounded shape and clickable. The bottom
 * number then uses the action-link colour, while a non-tappable cell uses secondary text.
 */
@Composable
fun OddsProp(topNumber: String?, bottomNumber: String, columnWidth: Dp, isTappable: Boolean, onClick: () -> Unit) {
    val boxModifier = Modifier
        .width(columnWidth)
        .height(48.dp)
        .let { base ->
            if (isTappable) {
                // The clip comes after the border and before the clickable modifier added below,
                // so the press feedback stays inside the rounded corners.
                base.border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(6.dp)).clip(RoundedCornerShape(6.dp))
            } else base
        }

    // The padding is added last, so it insets the text inside the border and tap area rather than
    // shrinking them. That leaves 40dp by 32dp for one or two lines of text.
    Box(
        modifier = (if (isTappable) boxModifier.fantasyClickable { onClick() } else boxModifier).padding(horizontal = 4.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (topNumber != null) {
                Text(
                    text = topNumber,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.caption1Bold
                )
            }
            Text(
                text = bottomNumber,
                color = if (isTappable) FantasyTheme.colors.textActionLinkPrimary else FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableBody1Bold
            )
        }
    }
}

/**
 * The logo URL always comes from the sport and abbreviation, whatever useAbbreviation says. Only
 * the visible label switches between abbreviation and full name.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamInfo(teamInformation: TeamOddsViewData, modifier: Modifier, useAbbreviation: Boolean) {
    val context = LocalContext.current
    val logoUrl = FantasyDataUtils.getUrlForTeamLogo(
        context,
        teamInformation.sport,
        teamInformation.teamAbbr
    )

    val teamLabel = if (useAbbreviation) teamInformation.teamAbbr else teamInformation.teamName

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = logoUrl,
            contentDescription = "Team Logo",
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = teamLabel,
                style = FantasyTheme.typography.tableBody1Bold,
                color = FantasyTheme.colors.textPrimary
            )
            Text(
                text = teamInformation.record,
                style = FantasyTheme.typography.tableBody2Medium,
                color = FantasyTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Tappable preview at a 100dp column width, showing the bordered cells and 4dp gaps.
 */
@Preview
@Composable
fun OddsGameLinesSectionPreview() {
    FantasyTheme {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 100.dp,
            useAbbreviation = false,
            isTappable = true,
            onOddsClick = {}
        )
    }
}

/**
 * Non-tappable preview, which shows the vertical dividers running between the columns and through
 * the connector between the two team rows.
 */
@Preview
@Composable
fun OddsGameLinesSectionNotTappablePreview() {
    FantasyTheme {
        OddsGameLinesSection(
            viewData = gameLinesViewData,
            columnWidth = 100.dp,
            useAbbreviation = false,
            isTappable = false,
            onOddsClick = {}
        )
    }
}

/**
 * Preview of the attribution row with a no-op click.
 */
@Preview
@Composable
fun BetMGMRowPreview() {
    FantasyTheme {
        BetMGMRow(
            onClick = {}
        )
    }
}

/**
 * Tappable prop row preview, with a two-line description to exercise the ellipsis and both over
 * and under cells.
 */
@Preview
@Composable
fun PlayerPropsRowPreview() {
    FantasyTheme {
        PlayerPropsRow(
            viewData = PlayerPropsViewData(
                description = "Recently Qualified down or close to the record, Seattle Kraken",
                line = "0",
                overOdds = "-102",
                underOdds = "-120"
            ),
            columnWidth = 100.dp,
            isTappable = true,
            onClick = {}
        )
    }
}

/**
 * Same prop data without taps, showing the plain cells and the divider between them.
 */
@Preview
@Composable
fun PlayerPropsRowNotTappablePreview() {
    FantasyTheme {
        PlayerPropsRow(
            viewData = PlayerPropsViewData(
                description = "Recently Qualified down or close to the record, Seattle Kraken",
                line = "0",
                overOdds = "-102",
                underOdds = "-120"
            ),
            columnWidth = 100.dp,
            isTappable = false,
            onClick = {}
        )
    }
}
