/*
 * Renders one side of a trade card: a round team logo, then a column with the offer direction, the
 * team name and the traded items beneath it. TradeTeamView chooses a layout from the screen width.
 * Under 600dp, SingleColumnTradeView stacks every item in one list. At 600dp or more, one of two
 * DoubleColumnTradeView overloads is used, picked by whether tradingFor is empty. Every item is
 * drawn by TradeItem with a 4dp spacer above it, and the preview feeds a sample partner through
 * the same path.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardItemType
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardPartner
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Reads the screen width from LocalContext during composition, so the one- or two-column choice is
 * made again whenever this recomposes.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Suppress("FunctionName")
@Composable
fun TradeTeamView(team: TradeCardPartner) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
        // Glide loads team.teamLogo as the model, and the 32dp square is clipped to a circle after
        // sizing.
        GlideImage(model = team.teamLogo,
            contentDescription = "team image",
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .clip(shape = CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp)) //TODO: dimens

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offerDirection is shown exactly as supplied, in the secondary color above the name.
            Text(text = team.offerDirection,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableBody2Medium,
            )

            //team name
            Text(text = team.teamName,
                color = FantasyTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FantasyTheme.typography.tableBody1Medium
            )

            // showing trade cards side by side
            Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // wide screens (600dp and more) get two columns
                if (FantasyViewUtils.getScreenWidthInDps(LocalContext.current) >= 600f) {
                    // With nothing coming in, the away items are spread two per row across both
                    // halves instead of leaving the left column empty.
                    if (team.tradingFor.isEmpty()) {
                        DoubleColumnTradeView(tradeAwayCardItems = team.tradingAway)
                    } else {
                        // The left column holds tradingFor and the right column holds tradingAway,
                        // each column taking an equal weight.
                        DoubleColumnTradeView(tradeForCardItems = team.tradingFor, tradeAwayCardItems = team.tradingAway)
                    }
                } else {
                    // On narrow screens the for items come first and the away items follow in the
                    // same column, both lists in their given order.
                    SingleColumnTradeView(tradeForCardItems = team.tradingFor, tradeAwayCardItems = team.tradingAway)
                }
            }

        }
    }
}

/**
 * Each item gets a 4dp spacer above it, including the first, so the list starts 4dp below whatever
 * precedes it. An empty list emits nothing.
 */
@Suppress("FunctionName")
@Composable
fun SingleColumnTradeView(tradeForCardItems: List<TradeCardItem>, tradeAwayCardItems: List<TradeCardItem>) {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for(tradeForCardItem in tradeForCardItems) {
            Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
            TradeItem(tradeItem = tradeForCardItem)
        }
        for(tradeAwayCardItem in tradeAwayCardItems) {
            Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
            TradeItem(tradeItem = tradeAwayCardItem)
        }
    }
}

/**
 * Both columns have weight 1f, so each takes half the row. They grow independently, so with lists
 * of uneven length the shorter side leaves blank space below.
 */
@Suppress("FunctionName")
@Composable
fun DoubleColumnTradeView(tradeForCardItems: List<TradeCardItem>, tradeAwayCardItems: List<TradeCardItem>) {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for(tradeForCardItem in tradeForCardItems) {
                    Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
                    TradeItem(tradeItem = tradeForCardItem)
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for(tradeAwayCardItem in tradeAwayCardItems) {
                    Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
                    TradeItem(tradeItem = tradeAwayCardItem)
                }
            }
        }

    }
}

/**
 * This overload is used only when tradingFor is empty. Items are placed left to right, two per
 * row.
 */
@Suppress("FunctionName")
@Composable
fun DoubleColumnTradeView(tradeAwayCardItems: List<TradeCardItem>) {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // lays the items out two per row
        val iter = tradeAwayCardItems.iterator()
        while (iter.hasNext()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
                    // Always valid here, because the while condition has just confirmed that
                    // another element exists.
                    TradeItem(tradeItem = iter.next())
                }

                // This check handles an odd count. Without it, the second next() on the last row
                // would throw NoSuchElementException.
                if (iter.hasNext()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(4.dp)) //TODO: dimens
                        TradeItem(tradeItem = iter.next())
                    }
                }
            }
        }

    }
}


@Suppress("FunctionName")
@Preview(showSystemUi = true)
@Composable
fun TradeTeamViewPreview() {
    // tradingFor is empty, so a preview device 600dp or wider shows the two-per-row away layout,
    // and a narrower one shows a single column.
    val team = TradeCardPartner(offerDirection = "Offered to:",
        teamId = "1",
        teamName = "Da Bears",
        teamLogo ="https://images.example/splash/baseball/72x72-m.jpg?width=100&height=100",
        tradingFor = listOf(),
        tradingAway = listOf(
            TradeCardItem(TradeCardItemType.TRADE, proTeamLogoUrl = "https://images.example/splash/baseball/72x72-m.jpg?width=100&height=100",
                title = "Joe Burrow",
                subTitle = "Round 3"),
            TradeCardItem(TradeCardItemType.TRADE,
                proTeamLogoUrl = "https://images.example/splash/baseball/72x72-m.jpg?width=100&height=100",
                title = "Patrick Mahomes",
                subTitle = "QB 2132019232 KC"
            ),

            )
    )


    // Wrapped in FantasyTheme because the texts read FantasyTheme.colors and
    // FantasyTheme.typography.
    FantasyTheme {
        TradeTeamView(team = team)
    }
}
