/*
 * Renders a player's upcoming games as horizontally scrolling cards, with one card layout for
 * basketball or hockey games and one for baseball games that feature the opposing pitcher.
 * OverviewNextSevenGames stacks two LazyRows: a thin row of sticky group headers and a row of
 * cards. Neither row accepts touch scrolling itself; a single scrollable modifier on their parent
 * forwards each drag delta to both LazyListStates in turn, so the headers and cards move together.
 * For each group, the header row reserves width with spacers derived from the group's game count,
 * so each header spans its group of cards. Sample lists and previews feed these composables fixed
 * data.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7Games
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7GamesType
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

import kotlinx.coroutines.launch

/**
 * Sample data: one group with id "1" holding two identical baseball entries.
 */
val baseballGames = listOf(
    Next7Games("1", listOf(
        Next7GamesType.UpcomingBaseballGame(
            "vs NYY\nThu 3/24, 7:00 PM",
            "NYY",
            "G. Cole",
            "https://images.example/players/170x170/player.png",
            "(R)",
            "2-1, 2.25 ERA",
            "CAREER VS SP",
            "2.68, 2 HR",
            "baseball"
        ),
        Next7GamesType.UpcomingBaseballGame(
            "vs NYY\nThu 3/24, 7:00 PM",
            "NYY",
            "G. Cole",
            "https://images.example/players/170x170/player.png",
            "(R)",
            "2-1, 2.25 ERA",
            "CAREER VS SP",
            "2.68, 2 HR",
            "baseball"
        )
    ))
)

/**
 * Sample data for the section preview: one group with two identical basketball entries. Each entry
 * has a non-null final argument, so the PROJ block is drawn on both cards.
 */
val basketballGames = listOf(
    Next7Games("1", listOf(
        Next7GamesType.UpcomingBasketballOrHockeyGame("Fri 2/23, 7:30 PM", "vs TOR", "TOR", "basketball", "XX.X"),
        Next7GamesType.UpcomingBasketballOrHockeyGame("Fri 2/23, 7:30 PM", "vs TOR", "TOR", "basketball", "XX.X")
    ))
)

@Composable
fun NextSevenGamesCard(game: Next7GamesType.UpcomingBasketballOrHockeyGame) {
    // Shifts the large team abbreviation up by 2dp
    val abbrTranslationY = with(LocalDensity.current) { -(2.dp.toPx()) }

    // The card's width is fixed at 144dp and its height wraps its content, so a card with a
    // projection is taller than one without. The 144dp matches cardWidth in
    // OverviewNextSevenGames.
    Box(
        modifier = Modifier
            .width(144.dp)
            .background(color = FantasyTheme.colors.surfacePrimary, RoundedCornerShape(16.dp))
            .border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 9.dp), horizontalAlignment = Alignment.CenterHorizontally)
        {
            // Header
            Text(
                text = game.startTime,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody2Medium
            )

            Spacer(Modifier.height(7.dp))
            // The second positional argument is the divider thickness (0.5dp).
            Divider(modifier = Modifier, 0.5.dp, color = FantasyTheme.colors.border)

            // Opponent
            Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {
                // Box draws its children in order, so this fixed 64x128dp abbreviation text sits
                // behind the logo row as a watermark. Its offset is computed in pixels above
                // because graphicsLayer translation takes pixels, not dp.
                Text(
                    text = game.teamAbbr,
                    modifier = Modifier
                        .height(64.dp)
                        .width(128.dp)
                        .graphicsLayer { translationY = abbrTranslationY },
                    color = FantasyTheme.colors.surfaceTertiary,
                    style = TextStyle(
                        fontSize = 56.sp,
                        lineHeight = 64.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = fsIndustrieFontFamily,
                        lineHeightStyle = fantasyLineHeightStyle
                    ),
                    textAlign = TextAlign.Center
                )

                // Team Matchup Details
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 12.dp)) {
                    // The logo URL is built from the sport and the same team abbreviation shown in
                    // the watermark.
                    GlideImage(
                        model = FantasyDataUtils.getUrlForTeamLogo(LocalContext.current, game.sport, game.teamAbbr),
                        contentDescription = "Team Logo",
                        modifier = Modifier.size(40.dp)
                    )

                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = game.opponentTeamDetails,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.tableBody1Bold
                    )
                }
            }

            // projection is nullable. When it is null, both the PROJ block and the trailing 8dp
            // spacer are skipped, so the card ends right after the matchup row.
            game.projection?.also {
                // Modifier order matters here. The first padding insets the tinted background by
                // 8dp on each side, and the padding applied after the background pads the text by
                // 4dp inside the tint.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp)
                        .background(
                            color = FantasyTheme.colors.surfaceTertiary,
                            RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
                        )
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "PROJ",
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.tableColumnLabel
                        )

                        Text(
                            text = it,
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.title5
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Shows a card with a projection next to one without. Top alignment makes the difference in height
 * visible.
 */
@Preview
@Composable
fun NextSevenGamesCardBasketballPreview() {
    val basketballGame = Next7GamesType.UpcomingBasketballOrHockeyGame("Fri 2/23, 7:30 PM", "vs MIL", "MIL", "basketball", "XX.X")
    val basketballNoProjGame = Next7GamesType.UpcomingBasketballOrHockeyGame("Fri 2/23, 7:30 PM", "vs MIL", "MIL", "basketball", null)

    FantasyTheme {
        Row(verticalAlignment = Alignment.Top) {
            NextSevenGamesCard(basketballGame)
            Spacer(modifier = Modifier.width(8.dp))
            NextSevenGamesCard(basketballNoProjGame)
        }
    }
}

@Composable
fun NextSevenGamesCardBaseball(game: Next7GamesType.UpcomingBaseballGame) {
    // Unlike the basketball card, this card has a fixed 220dp height, so every baseball card is
    // the same size whatever its contents.
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(220.dp)
            .background(color = FantasyTheme.colors.surfacePrimary, RoundedCornerShape(16.dp))
            .border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 5.dp), horizontalAlignment = Alignment.CenterHorizontally)
        {
            // Header
            Text(
                text = game.gameDetails,
                modifier = Modifier.fillMaxWidth().height(32.dp).padding(horizontal = 8.dp),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody2Medium,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(3.dp))
            Divider(modifier = Modifier, 0.5.dp, color = FantasyTheme.colors.border)

            // Opponent
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.Center) {
                GlideImage(
                    model = FantasyDataUtils.getUrlForTeamLogo(LocalContext.current, game.sport, game.teamAbbr),
                    contentDescription = "Team logo",
                    modifier = Modifier.padding(start = 14.dp).size(32.dp).align(Alignment.CenterStart)
                )

                // clip is applied after size, so only the bottom corners of the 64dp photo are
                // rounded.
                GlideImage(
                    model = game.opponentPitcherPhotoUrl,
                    contentDescription = "Player photo",
                    modifier = Modifier.size(64.dp).clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                )

                // dominantHand is nullable. When it is null, no label is drawn and the photo
                // layout is unchanged.
                game.dominantHand
                    ?.also {
                        Text(
                            text = it,
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.tableBody1Medium,
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                    }
            }

            // The name is limited to one line with an ellipsis. The stats line below has no line
            // limit.
            Text(
                text = game.opponentPitcherName,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody1Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = game.opponentPitcherStats,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableBody2Medium
            )

            Spacer(Modifier.height(12.dp))
            // This footer has a fixed 40dp height, unlike the basketball projection block, which
            // wraps its content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(start = 8.dp, end = 8.dp)
                    .background(
                        color = FantasyTheme.colors.surfaceTertiary,
                        RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = game.careerVsLabel,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.tableColumnLabel
                    )

                    Text(
                        text = game.careerVsOpponentPitcher,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.tableBody1Medium
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Preview
@Composable
fun NextSevenGamesCardBaseballPreview() {
    val baseballGame = Next7GamesType.UpcomingBaseballGame(
        "vs NYY\nThu 3/24, 7:00 PM",
        "NYY",
        "G. Cole",
        "https://images.example/players/170x170/player.png",
        "(R)",
        "2-1, 2.25 ERA",
        "CAREER VS SP",
        "2.68, 2 HR",
        "baseball"
    )

    FantasyTheme {
        NextSevenGamesCardBaseball(baseballGame)
    }
}

/**
 * The caller supplies both LazyListStates, and they must belong to the two rows below. Only this
 * composable's scrollable moves them, because each row disables user scrolling.
 * navigateToScheduleTab runs when the section header's action is tapped.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OverviewNextSevenGames(
    next7Games: List<Next7Games>,
    headerScrollState: LazyListState,
    itemScrollState: LazyListState,
    navigateToScheduleTab: () -> Unit
) {
    val density = LocalDensity.current
    val totalGames = next7Games.size
    val cardWidth = 144.dp
    // A plain remembered map from group index to Dp, shared by OverviewStickyHeaderContent and
    // RemainingSpaceSpacer for the same index i. It is not snapshot state, so writing to it does
    // not by itself cause recomposition.
    val gameHeaderPositionalData = remember { mutableMapOf<Int, Dp>() }
    val scope = rememberCoroutineScope()
    // Forwards horizontal drags to both rows so they scroll together
    val headerItemSizesState = rememberScrollableState { delta ->
        scope.launch {
            headerScrollState.scrollBy(-delta)
            itemScrollState.scrollBy(-delta)
        }
        // Returning the full delta reports every drag and fling delta as consumed, whatever
        // distance the rows actually moved.
        delta
    }

    Column(
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
        horizontalAlignment = Alignment.Start
    ) {
        FantasySectionHeader(
            title = stringResource(R.string.player_profile_overview_next_7_games_header),
            actionText = stringResource(R.string.player_profile_overview_upcoming_starts_button_label),
            onActionClick = { navigateToScheduleTab() }
        )

        // The scrollable is attached to this Column, so a drag anywhere over the header row or the
        // card row drives both rows.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .scrollable(
                    state = headerItemSizesState,
                    Orientation.Horizontal,
                    flingBehavior = ScrollableDefaults.flingBehavior()
                )
        ) {
            // The header row is only 16dp tall. Its userScrollEnabled is false, so its position
            // changes only through headerScrollState.scrollBy above.
            LazyRow(
                modifier = Modifier.height(16.dp),
                contentPadding = PaddingValues(end = 16.dp),
                state = headerScrollState,
                userScrollEnabled = false
            ) {
                for (i in 0 until totalGames) {
                    val gameCount = next7Games[i].upcomingGames.size
                    // stickyHeader keeps this group's header pinned at the row's start while the
                    // group's remaining items scroll beneath it.
                    stickyHeader { OverviewStickyHeaderContent(gameHeaderPositionalData, i, density, next7Games, cardWidth) }
                    item { RemainingSpaceSpacer(gameHeaderPositionalData, i) }
                    // The header row emits one 8dp gap after the header spacer, then one
                    // card-width spacer for each card after the first, with 8dp gaps between them.
                    // For example, gameCount 3 gives the header, RemainingSpaceSpacer, 8dp, card
                    // width, 8dp, card width. gameCount 1 gives only the header and
                    // RemainingSpaceSpacer.
                    if (gameCount > 1) {
                        item { Spacer(Modifier.width(8.dp)) }
                    }
                    for (j in 1 until gameCount) {
                        item { ItemWidthSpacer(cardWidth) }
                        if (j < gameCount - 1) {
                            item { Spacer(Modifier.width(8.dp)) }
                        }
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            // The card row is also driven only by the parent scrollable. Its bottom content
            // padding of 12dp separates the cards from whatever follows the section.
            LazyRow(
                contentPadding = PaddingValues(end = 16.dp, bottom = 12.dp),
                state = itemScrollState,
                userScrollEnabled = false
            ) {
                for (i in 0 until totalGames) {
                    val gameCount = next7Games[i].upcomingGames.size
                    // Each group starts with a 16dp leading spacer, followed by one
                    // SectionGameCard for each game index j.
                    item { Spacer(Modifier.width(16.dp)) }
                    for (j in 0 until gameCount) {
                        item { SectionGameCard(next7Games, i, j, gameCount) }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun OverviewNext7Games() {
    FantasyTheme {
        // Previews the section with the basketball sample, fresh list states, and a no-op schedule
        // callback.
        OverviewNextSevenGames(basketballGames, rememberLazyListState(), rememberLazyListState()) {}
    }
}
