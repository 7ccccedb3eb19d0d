/*
 * Renders a player's upcoming-starts section in Compose: a section header whose action invokes a
 * caller-supplied navigation callback, followed by either a placeholder message or a horizontally
 * scrolling row of cards, one per game. Each card only lays out strings that arrive pre-formatted
 * in UpcomingStartsGame, and the opponent logo is loaded by Glide from a URL. The scroll position
 * lives in a LazyListState that the caller creates and passes in. Two sample view items feed
 * previews that render both the filled and the empty branch inside FantasyTheme. The file-level
 * opt-in is needed because GlideImage is marked experimental.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_neutral_95
import com.renvivex.sports.fantasy.ui.player.tabs.overview.UpcomingStartsGame
import com.renvivex.sports.fantasy.ui.player.tabs.overview.UpcomingStartsViewItem
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

/**
 * Sample data for the non-empty preview, with two identical games. The count is a ready-made label
 * shown verbatim as the header title, and nothing here derives it from the size of the games list.
 */
val upcomingStarts = UpcomingStartsViewItem(
    count = "Upcoming Starts (3)",
    games = listOf(
        UpcomingStartsGame(
            startTime = "Thu, Mar 24, 7:00 PM",
            period = "PERIOD X",
            startingPitcherOrder = "1",
            opponentTeamLogoUrl = "https://images.example/fantasy/mobile/logos/144x144/mlb_nyy_light.png",
            opponentTeamDetails = "vs N.Y. Yankees",
            opponentPitcherName = "SP: G. Cole ",
            opponentPitcherStats = "(2-1, 2.25)",
            careerVsOpponentTeam = "Career vs NYY: 3-7, 4.69 ERA",
        ),
        UpcomingStartsGame(
            startTime = "Thu, Mar 24, 7:00 PM",
            period = "PERIOD X",
            startingPitcherOrder = "1",
            opponentTeamLogoUrl = "https://images.example/fantasy/mobile/logos/144x144/mlb_nyy_light.png",
            opponentTeamDetails = "vs N.Y. Yankees",
            opponentPitcherName = "SP: G. Cole ",
            opponentPitcherStats = "(2-1, 2.25)",
            careerVsOpponentTeam = "Career vs NYY: 3-7, 4.69 ERA",
        )
    ),
)

/**
 * An empty games list sends UpcomingStarts into its placeholder branch.
 */
val emptyUpcomingStarts = UpcomingStartsViewItem(
    count = "Upcoming Starts",
    games = listOf()
)

/**
 * Draws one game as a card 296dp wide, so every card in the row has the same width. The border is
 * applied before the vertical padding, which puts that 8dp inside the rounded outline.
 */
@Composable
fun UpcomingStartCard(game: UpcomingStartsGame) {
    Box(
        modifier = Modifier
            .width(296.dp)
            .border(
                width = 1.dp,
                color = FantasyTheme.colors.border,
                shape = RoundedCornerShape(
                    size = 16.dp
                )
            )
            .padding(vertical = 8.dp),
    ) {
        Column {
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 7.5.dp)
            ) {
                // Weight 1f makes the start time take all leftover width, which pushes the period
                // label to the end edge of the row.
                Text(
                    text = game.startTime,
                    modifier = Modifier.weight(1f),
                    style = FantasyTheme.typography.tableBody2Medium,
                    color = FantasyTheme.colors.textPrimary,
                )
                Text(
                    text = game.period,
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.overlineMedium,
                )
            }
            Divider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The Box centers both children, and the Text comes after the Image, so the
                    // order number is drawn on top of the 32dp baseball graphic.
                    Image(
                        painter = painterResource(id = R.drawable.upcoming_starts_baseball),
                        contentDescription = "Starting position",
                        modifier = Modifier
                            .size(32.dp)
                    )
                    Text(
                        text = game.startingPitcherOrder,
                        color = ucp_neutral_95,
                        style = FantasyTheme.typography.tableBody1Medium,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The logo is fetched asynchronously from the URL string and drawn at 40dp.
                GlideImage(
                    model = game.opponentTeamLogoUrl,
                    modifier = Modifier.size(40.dp),
                    contentDescription = "Team Logo"
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(
                        text = game.opponentTeamDetails,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.tableBody1Bold,
                    )
                    Row {
                        // With weight(1f, fill = false), the name takes only the width it needs
                        // when it fits. When space runs short, only the name shrinks and ends in
                        // an ellipsis, while the stats text after it keeps its full width.
                        Text(
                            text = game.opponentPitcherName,
                            modifier = Modifier.weight(1f, fill = false),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = FantasyTheme.typography.tableBody2Medium,
                            color = FantasyTheme.colors.textSecondary,
                        )
                        Text(
                            text = game.opponentPitcherStats,
                            maxLines = 1,
                            style = FantasyTheme.typography.tableBody2Medium,
                            color = FantasyTheme.colors.textSecondary,
                        )
                    }
                }
            }
            // Modifier order matters here. The first 8dp horizontal padding insets the tinted
            // background from the card's border. The background then gets rounded bottom corners,
            // and the final vertical padding sits inside the tinted area around the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(
                        color = FantasyTheme.colors.surfaceTertiary,
                        shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = game.careerVsOpponentTeam,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.tableBody1Medium,
                )
            }
        }
    }
}

/**
 * Builds the section from a view item. The caller owns the scroll state, and the callback runs
 * when the header action is tapped.
 */
@Composable
fun UpcomingStarts(
    upcomingStarts: UpcomingStartsViewItem,
    scrollState: LazyListState,
    navigateToScheduleTab: () -> Unit
) {
    Column(modifier = Modifier.background(color = FantasyTheme.colors.surfacePrimary)) {
        // The third positional argument is the header action's click handler, which forwards to
        // navigateToScheduleTab.
        FantasySectionHeader(
            title = upcomingStarts.count, actionText = stringResource(R.string.player_profile_overview_upcoming_starts_button_label), { navigateToScheduleTab() }
        )
        // The branch depends only on whether the games list is empty, not on the count label.
        if (upcomingStarts.games.isEmpty()) {
            // In the empty state, dividers above and below frame the single line of placeholder
            // text.
            Divider(
                thickness = 0.5.dp,
                color = FantasyTheme.colors.border,
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 11.5.dp)
            ) {
                Text(
                    text = "No projected upcoming starts.",
                    style = FantasyTheme.typography.body2Medium,
                    color = FantasyTheme.colors.textPrimary,
                )
            }
            Divider(
                thickness = 0.5.dp,
                color = FantasyTheme.colors.border,
            )
        } else {
            // The content padding is applied inside the scrolling content, so the 16dp side insets
            // scroll along with the cards rather than clipping them.
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
                state = scrollState
            ) {
                // The spacer is emitted inside the same lazy item as the card, so the gap counts
                // toward that item's width. With two games, item 0 is 296dp plus 8dp, and item 1
                // is 296dp.
                itemsIndexed(upcomingStarts.games) { index, game ->
                    UpcomingStartCard(game)
                    // Gap between cards, none after the last one
                    if (index < upcomingStarts.games.size - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * Preview of the filled branch, using a freshly remembered list state and a navigation callback
 * that does nothing.
 */
@Composable
@Preview(showBackground = true)
fun UpcomingStartsPreview() {
    FantasyTheme {
        UpcomingStarts(
            upcomingStarts = upcomingStarts,
            scrollState = rememberLazyListState(),
            navigateToScheduleTab = {}
        )
    }
}

/**
 * Preview of the empty branch, with the same no-op wiring as the filled preview.
 */
@Composable
@Preview(showBackground = true)
fun UpcomingStartsEmptyPreview() {
    FantasyTheme {
        UpcomingStarts(
            upcomingStarts = emptyUpcomingStarts,
            scrollState = rememberLazyListState(),
            navigateToScheduleTab = {}
        )
    }
}
