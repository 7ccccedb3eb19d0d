/*
 * Renders one league transaction as a Compose card: a team name with an optional trade detail line
 * beside a type chip, then the player moves, an optional second block for a combined trade, and a
 * timestamp at the bottom. TransactionView picks the move layout from the width it is given.
 * Narrow widths get one stacked column, and wide ones get two columns filled by
 * TransactionMovesSideBySide. Every move row goes through TransactionMoveView, which asks
 * TransactionMoveIcon and TransactionTeamLogo for its leading images based on the move's type
 * string. No state is kept; everything comes from the TransactionListItem and sport arguments.
 * Colors and text styles are read from FantasyTheme, so callers wrap these composables in
 * FantasyTheme as the previews do.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionMove
import com.renvivex.sports.fantasy.util.FantasyDataUtils

@Composable
fun TransactionView(
    transaction: TransactionListItem,
    sport: String,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {
        // Regular trades and custom trades share one look: both show the acquisition detail line
        // and get the taller 8dp gap before the moves.
        val isTradeLike = transaction.isTrade || transaction.isCustomTrade
        // maxWidth is the width BoxWithConstraints measured from the incoming constraints. The
        // same flag chooses the layout for both the main moves and the combined moves, so the two
        // blocks always match.
        val isWide = maxWidth >= TABLET_WIDTH

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Team Name / TransactionTypeView
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight makes this column take the width left after the type chip, so long
                // team names are ellipsized rather than pushing the chip off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    TransactionTeamName(
                        teamName = transaction.teamName,
                        modifier = Modifier.fillMaxWidth()
                    )
                    if (isTradeLike) {
                        TransactionTradeDetail(
                            detail = transaction.acquisition ?: "",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                TransactionTypeView(item = transaction)
            }

            // Non-trade items have no detail line, so they get a smaller gap under the team name.
            Spacer(modifier = Modifier.height(if (isTradeLike) 8.dp else 4.dp))

            if (isWide) {
                TransactionMovesSideBySide(moves = transaction.moves, sport = sport)
            } else {
                TransactionMovesStacked(moves = transaction.moves, sport = sport)
            }

            // Combined Trades
            if (transaction.isCombinedTrade) {
                Spacer(modifier = Modifier.height(12.dp))
                // A combined trade repeats the header pattern for the second team, but without a
                // type chip.
                TransactionTeamName(
                    teamName = transaction.combinedTeamName ?: "",
                    modifier = Modifier.fillMaxWidth()
                )
                TransactionTradeDetail(
                    detail = transaction.combinedAcquisition ?: "",
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // When combinedMoves is null, the second team's name and detail are still drawn;
                // only the move rows are left out.
                transaction.combinedMoves?.let { moves ->
                    if (isWide) {
                        TransactionMovesSideBySide(moves = moves, sport = sport)
                    } else {
                        TransactionMovesStacked(moves = moves, sport = sport)
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The timestamp is shown exactly as provided, with no formatting here.
            Text(
                text = transaction.timestamp,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableBody2Medium
            )
        }
    }
}

@Composable
private fun TransactionTypeView(item: TransactionListItem) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The override badge rounds only its left corners and the type pill below rounds only its
        // right ones. With the 2dp gap between them, the two read as one segmented chip; without
        // an override, the pill is rounded on all corners.
        if (item.isCommissionerOverride) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        FantasyTheme.colors.iconBackground,
                        shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.commissioner),
                    contentDescription = "Commissioner Icon",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive)
                )
            }
            Spacer(modifier = Modifier.width(2.dp))
        }

        val clipShape =
            if (item.isCommissionerOverride) RoundedCornerShape(
                topEnd = 4.dp,
                bottomEnd = 4.dp
            ) else RoundedCornerShape(4.dp)
        
        Box(
            modifier = Modifier
                .height(24.dp)
                .background(FantasyTheme.colors.dataContainer, shape = clipShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.type.uppercase(),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.overlineMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun TransactionMovesStacked(moves: List<TransactionMove>, sport: String) {
    // The spacer is added only between rows, never after the last one. An empty list draws
    // nothing.
    moves.forEachIndexed { index, move ->
        TransactionMoveView(move = move, sport = sport)
        if (index < moves.size - 1) {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
private fun TransactionMovesSideBySide(moves: List<TransactionMove>, sport: String) {
    // The split point is half the size as a float, so an odd count gives the extra move to the
    // left column. For example, 5 moves gives 2.5, so indices 0, 1 and 2 (all below 2.5) go left
    // and 3, 4 go right. With 4 moves, the split is 2.0, so 0 and 1 go left. A single move lands
    // on the left and the right column stays empty.
    val timesToIterate = moves.size / 2.0f
    val leftMoves = mutableListOf<TransactionMove>()
    val rightMoves = mutableListOf<TransactionMove>()

    // The first half of the moves goes into the left column, the rest into the right one
    moves.forEachIndexed { index, move ->
        if (index < timesToIterate) {
            leftMoves.add(move)
        } else {
            rightMoves.add(move)
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns have weight 1f, so they share the width equally apart from the fixed 32dp
        // gutter, whatever their row counts.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            leftMoves.forEachIndexed { index, move ->
                TransactionMoveView(move = move, sport = sport)
                if (index < leftMoves.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
        Spacer(modifier = Modifier.width(32.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            rightMoves.forEachIndexed { index, move ->
                TransactionMoveView(move = move, sport = sport)
                if (index < rightMoves.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}

@Composable
private fun TransactionTeamName(teamName: String, modifier: Modifier = Modifier) {
    Text(
        text = teamName,
        modifier = modifier,
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.tableBody1Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TransactionTradeDetail(detail: String, modifier: Modifier = Modifier) {
    Text(
        text = detail,
        modifier = modifier,
        color = FantasyTheme.colors.textSecondary,
        style = FantasyTheme.typography.tableBody2Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TransactionMoveView(move: TransactionMove, sport: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unknown move type draws no icon, but the 8dp spacer after it is still added.
        TransactionMoveIcon(type = move.type, sport = sport)
        Spacer(modifier = Modifier.width(8.dp))
        TransactionTeamLogo(move = move, sport = sport)
        Spacer(modifier = Modifier.width(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f, fill = false) lets the title shrink and ellipsize first, leaving room for
            // the subtitle and status. alignByBaseline keeps the texts aligned on their baselines
            // even though their typography differs.
            Text(
                text = move.title,
                modifier = Modifier
                    .alignByBaseline()
                    .weight(1f, fill = false),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody1Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Custom moves show the subtitle alone. Other types append the unicode_bullet string
            // resource and the team abbreviation, for example "QB • BOS".
            val subTitle =
                if (move.type == "custom") move.subTitle else "${move.subTitle} ${stringResource(R.string.unicode_bullet)} ${move.teamAbbr}"
            Text(
                text = subTitle,
                modifier = Modifier.alignByBaseline(),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableBody2Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (move.status != null) {
                Spacer(modifier = Modifier.width(4.dp))
                // RosterStatus.P and RosterStatus.M each get their own color. Every other non-null
                // status falls to the negative graphic color.
                val statusColor = when (move.status) {
                    RosterStatus.P -> FantasyTheme.colors.graphicPositive
                    RosterStatus.M -> FantasyTheme.colors.uiElementActive
                    else -> FantasyTheme.colors.graphicNegative
                }
                Text(
                    text = move.status.displayValue,
                    modifier = Modifier.alignByBaseline(),
                    color = statusColor,
                    style = FantasyTheme.typography.tableBody2Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The weighted spacer pushes the winning-bid group to the row's end, and its 4dp minimum
        // keeps a gap from the text when space runs out.
        Spacer(modifier = Modifier
            .weight(1f)
            .defaultMinSize(minWidth = 4.dp))

        // Only "won" moves show the offer icon followed by the winningBid text. Other types leave
        // the trailing area empty.
        if (move.type == "won") {
            Image(
                painter = painterResource(id = R.drawable.icon_offer_filled),
                contentDescription = "Team Logo",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.graphicInformation)
            )
            Text(
                text = move.winningBid,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody1Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun TransactionMoveIcon(type: String, sport: String) {
    // Each known type maps to a drawable and an optional tint. A null tint keeps the drawable's
    // own colors, as for the injured and minors icons. Any other type string yields null, and no
    // image is drawn.
    val dtoIcon = when (type) {
        "add", "claim", "won" -> Pair(R.drawable.icon_add, FantasyTheme.colors.graphicPositive)
        "drop" -> Pair(R.drawable.icon_remove, FantasyTheme.colors.graphicNegative)
        "trade", "custom" -> Pair(R.drawable.icon_trade, FantasyTheme.colors.uiElementActive)
        "injured" -> if (sport == "baseball") Pair(
            R.drawable.icon_il,
            null
        ) else Pair(R.drawable.icon_ir, null)

        "minors" -> Pair(R.drawable.icon_minors, null)
        else -> null
    }

    if (dtoIcon != null) {
        val colorFilter =
            dtoIcon.second?.let { ColorFilter.tint(it) }
        Image(
            painter = painterResource(id = dtoIcon.first),
            contentDescription = "Move Icon",
            modifier = Modifier.size(20.dp),
            colorFilter = colorFilter
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TransactionTeamLogo(move: TransactionMove, sport: String) {
    // Custom moves show a bundled draft-pick image. Every other type loads a logo through Glide
    // from the URL built from sport and teamAbbr.
    if (move.type == "custom") {
        Image(
            painter = painterResource(id = R.drawable.draft_pick_with_bg),
            contentDescription = "Draft Pick Logo",
            modifier = Modifier.size(20.dp)
        )
    } else {
        // The Compose context is read here because getUrlForTeamLogo takes a Context along with
        // the sport and abbreviation.
        val context = LocalContext.current
        GlideImage(
            model = FantasyDataUtils.getUrlForTeamLogo(context, sport, move.teamAbbr),
            contentDescription = "Team Logo",
            modifier = Modifier.size(20.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TransactionMoveViewPreview() {
    // The preview builds its sample move with positional constructor arguments, so their order
    // must follow the TransactionMove constructor. The background modifier is needed because
    // TransactionMoveView has no background of its own.
    val move = TransactionMove(
        "add",
        "Player Name",
        "QB",
        "",
        "BOS",
        RosterStatus.P,
        false,
        "$3",
        "",
        "",
        false,
        null,
        false
    )
    // Wrapping in FantasyTheme supplies the FantasyTheme.colors and typography values that the
    // previewed composables read.
    FantasyTheme {
        TransactionMoveView(
            move = move,
            sport = "football",
            modifier = Modifier.background(FantasyTheme.colors.surfacePrimary)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TransactionViewPreview() {
    val move = TransactionMove(
        "won",
        "Player Name",
        "QB",
        "",
        "BOS",
        RosterStatus.P,
        false,
        "$3",
        "",
        "",
        false,
        null,
        false
    )
    // Positional arguments again must follow the TransactionListItem constructor order. The same
    // move is passed twice so the preview shows a two-row move list.
    val transaction = TransactionListItem(
        "waivers",
        "",
        "Trust the Process",
        "",
        "",
        "Thu, Sep 15, 9:43 PM",
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        false,
        listOf(move, move),
        null,
        true,
        "",
        false,
        null,
        null,
        null,
        null,
        null
    )
    FantasyTheme {
        TransactionView(
            transaction = transaction,
            sport = "football"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TransactionTradeViewPreview() {
    val move = TransactionMove(
        "trade",
        "Player Name",
        "QB",
        "",
        "BOS",
        RosterStatus.P,
        false,
        "$3",
        "",
        "",
        false,
        null,
        false
    )
    // This sample passes a two-move list and a one-move list along with trade-related flags and
    // "Traded For:" labels, to show the trade header and its detail line in the preview.
    val transaction = TransactionListItem(
        "trade",
        "",
        "Trust the Process",
        "",
        "",
        "Thu, Sep 15, 9:43 PM",
        true,
        true,
        false,
        "Traded For:",
        null,
        "Team 2",
        "Traded For:",
        false,
        listOf(move, move),
        listOf(move),
        false,
        "",
        false,
        null,
        null,
        null,
        null,
        null
    )
    FantasyTheme {
        TransactionView(
            transaction = transaction,
            sport = "football"
        )
    }
}
