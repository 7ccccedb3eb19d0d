/*
 * Renders the trade block tab of the trade tracker. It collects the view model's trade blocks UI
 * state and, on success, lays out a lazy column with an optional setup card, a
 * players-on-the-block carousel and one expandable row per team. The carousel is picked by sport,
 * football or daily sports, and each kind pairs a horizontal row of position chips with a
 * horizontal row of player cards. A chip click travels up through callbacks to
 * viewModel.filterPlayers, and the new selectedFilterIndex that comes back down scrolls the player
 * row to its start. Team rows keep their own saved expanded flag, while navigation and trade
 * actions leave through the caller's lambdas.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeBlocksViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyFilterButton
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.composables.LoadingState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TeamRowViewItem
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.ListItemIcon
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayersOnTheBlockSectionViewData
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem
import com.renvivex.sports.fantasy.view.composables.getFootballPositionColor
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.clickableIfNotNull
import androidx.compose.runtime.setValue
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonSmall
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.composables.getFootballPositionGradientColors
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.tooling.preview.Preview

/**
 * Entry point of the tab. Content is drawn only for a Success state with non-null data, and a
 * spinner only for Loading. Every other state, and Success with null data, draws nothing. Position
 * filter clicks become viewModel.filterPlayers calls here, so the composables below only report a
 * chip index and a position key.
 */
@Composable
fun TradeBlocksScreen(
    viewModel: TradeTrackerViewModel,
    onManageTradeBlockClicked: () -> Unit,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    // collectAsState without an initial value reads a StateFlow and recomposes the screen on each
    // emission. The when below binds a local val because a delegated property cannot be smart cast
    // to UiState.Success.
    val uiState by viewModel.tradeBlocksUiState.collectAsState()

    when (val state = uiState) {
        is UiState.Success -> {
            state.data?.let { tradeBlocksViewData ->

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 12.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The empty state and the content share one Box, so with no active trade
                    // blocks the EmptyState fills the screen and TradeBlocksContent is still
                    // composed over it. In that case the content adds only the setup card, when
                    // showSetupTradeBlock is set, because the carousel and team rows are skipped.
                    if (tradeBlocksViewData.showNoActiveTradeBlocks) {
                        EmptyState(
                            iconRes = R.drawable.trade,
                            title = stringResource(R.string.trade_block_no_active_tradeblocks_title),
                            message = stringResource(
                                R.string.trade_block_no_active_tradeblocks_description
                            ),
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    // Chips report (index, key). A null key is dropped here, so no filterPlayers
                    // call is made for it. Otherwise the key goes first and the index second, the
                    // reverse of the callback's order. Example: tapping chip 2 whose key is QB
                    // calls filterPlayers("QB", 2).
                    TradeBlocksContent(
                        viewData = tradeBlocksViewData,
                        onManageTradeBlockClicked = onManageTradeBlockClicked,
                        onCarouselPositionFilterClicked = { position, positionName ->
                            positionName?.let { viewModel.filterPlayers(it, position) }
                        },
                        onPlayerClicked = onPlayerClicked,
                        onTradeClicked = onTradeClicked
                    )
                }
            }
        }

        is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
        else -> {}
    }
}

/**
 * Builds the scrolling list. The three list states are created here, above the lazy items, so the
 * chip row and player row keep their scroll positions when the carousel item leaves composition
 * during vertical scrolling and later returns. rememberLazyListState also saves them across
 * configuration changes.
 */
@Composable
fun TradeBlocksContent(
    viewData: TradeBlocksViewData,
    onManageTradeBlockClicked: () -> Unit,
    onCarouselPositionFilterClicked: (Int, String?) -> Unit,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    val listState = rememberLazyListState()
    // Through playerCarouselItem's carouselState and playerState parameters, playersCarouselState
    // ends up driving the horizontal row of player cards and playersPositionState the row of
    // position chips.
    val playersCarouselState = rememberLazyListState()
    val playersPositionState = rememberLazyListState()

    // Start, end and bottom padding follow the navigation bar insets, so the last rows can scroll
    // clear of the bar. Start and end are resolved for the current layout direction, which matters
    // when the bar sits at one side in landscape.
    val systemNavigationPadding = WindowInsets.navigationBars.asPaddingValues()
    val contentPadding = PaddingValues(
        start = systemNavigationPadding.calculateStartPadding(LocalLayoutDirection.current),
        top = 4.dp,
        end = systemNavigationPadding.calculateEndPadding(LocalLayoutDirection.current),
        bottom = systemNavigationPadding.calculateBottomPadding(),
    )

    LazyColumn(
        state = listState,
        contentPadding = contentPadding
    ) {
        // The setup card and its 16dp gap form one item, so they scroll as a unit. This item does
        // not depend on whether any trade blocks are active.
        if (viewData.showSetupTradeBlock) {
            item {
                TradeBlockSetupListItem(onManageTradeBlockClicked)
                Spacer(Modifier.height(16.dp))
            }
        }
        if (!viewData.showNoActiveTradeBlocks) {
            // Header items carry no key and are identified by their position. The carousel item
            // and the team rows below use explicit keys.
            item(content = ComposableSingletonsTradeBlocksScreenKt.playerCarouselSectionHeader)

            // The fixed key "player_carousel_section" shares one key space with the team ids used
            // for the rows below. Lazy lists require unique keys, so no team id may equal this
            // string.
            item(
                key = "player_carousel_section"
            ) {
                playerCarouselItem(
                    data = viewData,
                    carouselState = playersCarouselState,
                    playerState = playersPositionState,
                    onCarouselPositionFilterClicked = onCarouselPositionFilterClicked,
                    onPlayerClicked = onPlayerClicked,
                    onTradeClicked = onTradeClicked
                )
            }
            item(content = ComposableSingletonsTradeBlocksScreenKt.activeTradeBlocksSectionHeader)
            // Team rows follow the second header: the user's own row first, when present, then
            // every opponent row in list order. The own row and the opponents are all keyed by
            // teamId, so the same id appearing in both, or twice among opponents, breaks the lazy
            // column's unique key rule.
            viewData.teamRowsSectionViewData.let { teamRows ->
                teamRows.myTeamRow?.let { myTeamRow ->
                    item(key = myTeamRow.teamId) {
                        // Only the user's own row receives the real manage callback, which TeamRow
                        // wires to its Edit button. Opponent rows get an empty lambda, and TeamRow
                        // shows them no Edit button anyway.
                        teamRowItem(
                            item = myTeamRow,
                            onPlayerClicked = onPlayerClicked,
                            onManageTradeBlockClicked = onManageTradeBlockClicked,
                            data = viewData
                        )
                    }
                }

                // Opponent rows are keyed by team id, like the user's own row above.
                itemsIndexed(
                    items = teamRows.opponentsTeamRow,
                    key = ::teamRowKey
                ) { _, team ->
                    teamRowItem(
                        item = team,
                        onPlayerClicked = onPlayerClicked,
                        onManageTradeBlockClicked = {},
                        data = viewData
                    )
                }
            }
        }
    }
}

/**
 * Decides what fills the carousel item. numberOfPlayers is checked first, and when it is zero a
 * text message replaces the carousel, so neither chip row is shown. Otherwise the sport string
 * picks the carousel. All callbacks and both list states are forwarded unchanged, by position.
 */
@Composable
private fun LazyItemScope.playerCarouselItem(
    data: TradeBlocksViewData,
    carouselState: LazyListState,
    playerState: LazyListState,
    onCarouselPositionFilterClicked: (Int, String?) -> Unit,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit,
) {
    // A zero count hides the chips even if positionsFilter has entries. A non-zero count whose
    // current filter matches nobody still shows the chips, with the carousel's empty-positions
    // view in place of the cards.
    if (data.numberOfPlayers == 0) {
        // No players on the block: show a message instead of a carousel
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.trade_block_player_no_players),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body90Medium
        )
        Spacer(Modifier.height(12.dp))
    } else {
        // The comparison is exact and case-sensitive. Any sport string other than "football",
        // including an unexpected value, gets the daily sports carousel.
        if (data.sport == "football") {
            FootballCarousel(
                data.playersOnTheBlockSectionViewData,
                carouselState,
                playerState,
                onCarouselPositionFilterClicked,
                onPlayerClicked,
                onTradeClicked
            )
        } else {
            DailySportsCarousel(
                data.playersOnTheBlockSectionViewData,
                carouselState,
                playerState,
                onCarouselPositionFilterClicked,
                onPlayerClicked,
                onTradeClicked
            )
        }
    }
}

/**
 * Draws one team row and the divider under it, deciding from the shared view data whether this row
 * is the user's own.
 */
@Composable
private fun LazyItemScope.teamRowItem(
    item: TeamRowViewItem,
    onPlayerClicked: (String, String) -> Unit,
    onManageTradeBlockClicked: () -> Unit,
    data: TradeBlocksViewData,
) {
    // isMyTeam uses reference identity (===). Only the exact myTeamRow object held in
    // teamRowsSectionViewData counts as the user's team, and an opponent row that is equal by
    // value but a different object does not.
    TeamBlockRow(item, item === data.teamRowsSectionViewData.myTeamRow, onPlayerClicked, onManageTradeBlockClicked)
    // The divider condition looks at the opponents list, not at this row. With at least one
    // opponent, every row, the last included, is followed by a divider. With no opponents, the
    // user's lone row gets none.
    if (data.teamRowsSectionViewData.opponentsTeamRow.isNotEmpty()) {
        FantasyDivider()
    }
}

// Stable key for team rows in the lazy list
private fun teamRowKey(index: Int, teamRow: TeamRowViewItem) = teamRow.teamId

// A position chip of the daily sports carousel; it reports its index and position key.
@Composable
private fun PlayersPositionsFilter(positionsFilter: FilterItem, selectedIndex: Int, index: Int, onFilterClicked: (Int, String) -> Unit) =
    FantasyFilterButton(
        onClick = { onFilterClicked(index, positionsFilter.keys[PlayersOnTheBlockSectionViewData.POSITION_KEY].orEmpty()) },
        text = positionsFilter.label,
        isSelected = selectedIndex == index
    )

// A position chip of the football carousel.
@Composable
private fun PositionsFilterItem(filter: FilterItem, isSelected: Boolean, onClick: () -> Unit) =
    FantasyFilterButton(onClick = onClick, text = filter.label, isSelected = isSelected)

/**
 * The setup prompt card. The first horizontal padding comes before the background, so it acts as a
 * 16dp outer margin, and the padding after the clickable is the card's inner spacing. Both the
 * whole card and the Manage button call the same onClick.
 */
@Composable
fun TradeBlockSetupListItem(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(FantasyTheme.colors.surfaceTertiary, RoundedCornerShape(28.dp))
            .fantasyClickable(onClick = { onClick() })
            .padding(
                horizontal = 16.dp, vertical = 12.dp,
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon's gradient key is the fixed string "football", whatever sport the league
            // plays.
            ListItemIcon(
                iconRes = R.drawable.trade,
                gradientKey = "football"
            )

            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the text column all the width left after the icon and the button,
            // so the button keeps its natural size at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.trade_block_setup_title),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.body100Bold
                )
                Text(
                    text = stringResource(id = R.string.trade_block_setup_description),
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.body80Medium
                )
            }

            Spacer(Modifier.width(8.dp))

            FantasyPrimaryButtonSmall(
                text = stringResource(id = R.string.trade_block_setup_button_manage),
                onClick = { onClick() }
            )
        }
    }
}

// The daily sports carousel: a filter row of positions and a row of players on the block,
// with the effect that scrolls the player row back to the start when the filter changes.
@Composable
internal fun DailySportsCarousel(
    sectionViewData: PlayersOnTheBlockSectionViewData,
    scrollState: LazyListState,
    filterScrollState: LazyListState,
    onPositionsFilterClicked: (selectedIndex: Int, filterTag: String) -> Unit,
    onPlayerClicked: (playerId: String, sport: String) -> Unit,
    onTradeClicked: (otherTeamAbbr: String, otherTeamLogo: String) -> Unit
) {
    // This scope is tied to the composable's lifetime. It is used to start the chip row's scroll
    // animation from a click handler, which cannot call suspend functions directly.
    val coroutineScope = rememberCoroutineScope()
    // Records the filter index the player row was last reset for. It starts at the current index,
    // so the effect's first run does nothing and a restored scroll position is kept.
    // rememberSaveable carries the value across configuration changes, so a rotation does not
    // reset the row either.
    val lastFilterIndex = rememberSaveable { mutableStateOf(sectionViewData.selectedFilterIndex) }

    // Runs on first composition and again whenever selectedFilterIndex changes. Example: the saved
    // value is 0 and the user taps chip 2. The view model publishes selectedFilterIndex 2, the
    // effect restarts, sees 0 != 2, jumps the player row to item 0 without animation and saves 2.
    LaunchedEffect(key1 = sectionViewData.selectedFilterIndex) {
        if (lastFilterIndex.value != sectionViewData.selectedFilterIndex) {
            scrollState.scrollToItem(0)
            lastFilterIndex.value = sectionViewData.selectedFilterIndex
        }
    }
    LazyRow(
        state = filterScrollState,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 6.dp,
            bottom = 12.dp,
        ),
    ) {
        // Chips have no key and are identified by position, so the index each chip reports is its
        // place in positionsFilter, the same numbering selectedFilterIndex uses. A chip with no
        // POSITION_KEY entry reports an empty string through orEmpty, and that string is still
        // forwarded to filterPlayers.
        itemsIndexed(
            items = sectionViewData.positionsFilter,
        ) { index, filterModel ->
            PlayersPositionsFilter(
                positionsFilter = filterModel,
                selectedIndex = sectionViewData.selectedFilterIndex,
                index = index,
                onFilterClicked = { selectedIndex, filterTag ->
                    onPositionsFilterClicked(selectedIndex, filterTag)
                    coroutineScope.launch {
                        // After reporting the click, the chip row animates so that the tapped chip
                        // becomes the first visible item with no offset. selectedIndex here is
                        // always the tapped chip's own index, because PlayersPositionsFilter
                        // passes its index.
                        filterScrollState.animateScrollToItem(selectedIndex)
                    }
                },
            )
        }
    }

    // Only the filtered list is checked here. When the current filter matches no player, a 152dp
    // placeholder, the same height as a daily sports card, takes the row's place, so the section
    // keeps its height while switching filters.
    if (sectionViewData.filteredPlayersOnTheBlock.isNotEmpty() == true) {
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            val players = sectionViewData.filteredPlayersOnTheBlock
            // Cards are keyed by playerId, so a card keeps its identity when the filtered list
            // changes. The same playerId twice in one filtered list would break the lazy row's
            // unique key rule.
            itemsIndexed(
                items = players,
                key = { _, player -> player.playerId },
            ) { index, player ->
                DailySportsPlayerOnTheBlockItem(
                    player = player,
                    onPlayerClicked = { playerId, sport -> onPlayerClicked(playerId, sport) },
                    onTradeClicked = onTradeClicked,
                )
            }
        }
    } else {
        PlayersOnTheBlockEmptyPositions(modifier = Modifier.height(152.dp))
    }
}

// Football carousel on the trade block screen: a filter row of positions and a row
// of players, or an empty-positions placeholder when no players are on the block.
@Composable
fun FootballCarousel(
    sectionViewData: PlayersOnTheBlockSectionViewData,
    scrollState: LazyListState,
    filterScrollState: LazyListState,
    onPositionsFilterClicked: (position: Int, positionCode: String?) -> Unit,
    onPlayerClicked: (playerId: String, eligibleLeagueId: String) -> Unit,
    onTradeClicked: (playerId: String, eligibleLeagueId: String) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The same reset bookkeeping as the daily carousel. Starting from the current index means the
    // first effect run does not scroll, and the saved value survives configuration changes.
    val lastSelectedFilterIndex = rememberSaveable { mutableStateOf(sectionViewData.selectedFilterIndex) }

    // Scroll the player row back to the start whenever the selected filter changes
    LaunchedEffect(sectionViewData.selectedFilterIndex) {
        if (lastSelectedFilterIndex.value != sectionViewData.selectedFilterIndex) {
            scrollState.scrollToItem(0)
            lastSelectedFilterIndex.value = sectionViewData.selectedFilterIndex
        }
    }

    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 12.dp),
        state = filterScrollState
    ) {
        // The position key is passed as it is, so a chip without POSITION_KEY reports null and
        // TradeBlocksScreen skips filterPlayers for it. The daily carousel sends an empty string
        // instead.
        itemsIndexed(sectionViewData.positionsFilter) { index, filter ->
            PositionsFilterItem(
                filter = filter,
                isSelected = sectionViewData.selectedFilterIndex == index,
                onClick = {
                    onPositionsFilterClicked(
                        index,
                        sectionViewData.positionsFilter[index].keys[PlayersOnTheBlockSectionViewData.POSITION_KEY]
                    )
                    coroutineScope.launch {
                        // The scroll offset of -32 is in pixels. The negative value stops the
                        // scroll 32px short of the chip, so a sliver of the chip before it stays
                        // visible. For chip 0 the scroll is bounded by the start of the list.
                        filterScrollState.animateScrollToItem(index, -32)
                    }
                }
            )
        }
    }

    // A 160dp placeholder, matching the height of a football card, takes the row's place when the
    // selected position has no players.
    if (sectionViewData.filteredPlayersOnTheBlock.isNotEmpty()) {
        // The player row is keyed by playerId like the daily one, and each card receives both
        // callbacks unchanged.
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), state = scrollState) {
            itemsIndexed(
                sectionViewData.filteredPlayersOnTheBlock,
                key = { _, it -> it.playerId }) { index, player ->
                FootballPlayerOnTheBlockItem(player, onPlayerClicked, onTradeClicked)
            }
        }
    } else {
        PlayersOnTheBlockEmptyPositions(Modifier.height(160.dp))
    }
}

// Empty-state view for players on the block: an icon inside a circle, then a title and a
// description beneath it.
@Composable
internal fun PlayersOnTheBlockEmptyPositions(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so each carousel's fixed height applies. The column of
    // icon and texts is then centred inside that height across the full width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = FantasyTheme.colors.iconBackgroundSecondary, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = com.renvivex.sports.fantasy.R.drawable.roster_unselected),
                    contentDescription = "Roster jersey icon",
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(
                    id = com.renvivex.sports.fantasy.R.string.trade_block_players_position_empty_title,
                ),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.heading110Bold,
            )
            Text(
                text = stringResource(
                    id = com.renvivex.sports.fantasy.R.string.trade_block_players_position_empty_description,
                ),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.body90Medium,
            )
        }
    }
}

// Card for a daily sports player on the trade block: photo, name, position, status,
// owning fantasy team and, for other teams' players, a trade action.
@Composable
fun DailySportsPlayerOnTheBlockItem(
    player: PlayerOnTheBlockViewItem,
    onPlayerClicked: (id: String, teamAbbr: String) -> Unit,
    onTradeClicked: (playerId: String, ownerId: String) -> Unit,
) {
    // Modifier order matters here. Background and border draw the rounded card, and clip then
    // keeps fantasyClickable's ripple inside the same 24dp shape. TopEnd alignment, with the Box
    // drawing later children on top, puts the trade button in the card's top-right corner over the
    // column.
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(152.dp)
            .background(color = FantasyTheme.colors.surfacePrimary, shape = RoundedCornerShape(24.dp))
            .border(width = 1.dp, color = FantasyTheme.colors.border, shape = RoundedCornerShape(24.dp))
            .clip(shape = RoundedCornerShape(24.dp))
            .fantasyClickable { onPlayerClicked(player.playerId, player.teamAbbr) },
        contentAlignment = Alignment.TopEnd,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Team-position entries have no player photo, so only the team logo tile is shown.
            // Every other entry shows the player photo over the team logo.
            if (player.isTeamPosition) {
                OnTheBlockTeamImage(
                    player.teamAbbr,
                    player.sport,
                )
            } else {
                OnTheBlockPlayerImage(
                    player.playerPhotoUrl,
                    player.teamAbbr,
                    player.sport,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = player.shortenedName,
                style = FantasyTheme.typography.table90Bold,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(1.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "${player.eligiblePositionLabel} ${stringResource(id = R.string.unicode_bullet)} ${player.teamAbbr}",
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Status colour: P maps to the positive graphic colour, M to the active UI colour
                // and any other non-null status to the negative colour. A null status shows
                // nothing and adds no gap.
                if (player.status != null) {
                    val statusColor =
                        when (player.status) {
                            RosterStatus.P -> FantasyTheme.colors.graphicPositive
                            RosterStatus.M -> FantasyTheme.colors.uiElementActive
                            else -> FantasyTheme.colors.graphicNegative
                        }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = player.status.displayValue,
                        modifier = Modifier.alignByBaseline(),
                        style = FantasyTheme.typography.table75Bold,
                        color = statusColor,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The fantasy team name sits in a strip with rounded bottom corners only, and it
            // ellipsizes on one line when the name is long.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = FantasyTheme.colors.dataContainer,
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp,
                            ),
                    ).padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = player.fantasyTeamName,
                    style = FantasyTheme.typography.detail75Medium,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The trade button exists only for players the user does not own. As the innermost
        // clickable, it takes taps inside its 40dp area, so those taps call onTradeClicked with
        // playerId and fantasyTeamId rather than the card's onPlayerClicked.
        if (!player.isMyPlayer) {
            Box(
                Modifier
                    .size(40.dp)
                    .fantasyClickable { onTradeClicked(player.playerId, player.fantasyTeamId) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.trade_stroked_container),
                    contentDescription = "trade icon",
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive),
                )
            }
        }
    }
}

/**
 * Football version of the player card. It is 8dp taller than the daily card, has a top stripe
 * coloured by the player's primary position, and always builds its image URLs for football,
 * whatever sport field the item carries.
 */
@Composable
fun FootballPlayerOnTheBlockItem(
    player: PlayerOnTheBlockViewItem,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    val positionColor = getFootballPositionColor(player.primaryPosition)
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(160.dp)
            .background(
                color = FantasyTheme.colors.surfacePrimary,
                shape = RoundedCornerShape(24.dp)
            )
            .border(
                width = 1.dp,
                color = FantasyTheme.colors.border,
                shape = RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .fantasyClickable {
                onPlayerClicked(player.playerId, player.teamAbbr)
            },
        contentAlignment = Alignment.TopEnd
    ) {
        // Position colour stripe along the top edge of the card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(positionColor),
            contentAlignment = Alignment.TopStart
        ) {

        }

        // The 16dp top padding clears the 8dp stripe and leaves the same 8dp gap above the image
        // that the daily card has.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 7.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (player.isTeamPosition) {
                OnTheBlockTeamImage(player.teamAbbr, "football")
            } else {
                OnTheBlockPlayerImage(player.playerPhotoUrl, player.teamAbbr, "football")
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = player.shortenedName,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.table90Bold
            )

            Spacer(Modifier.height(1.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "${player.eligiblePositionLabel} ${stringResource(R.string.unicode_bullet)} ${player.teamAbbr}",
                    color = FantasyTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.table75Medium
                )
                // A null status leaves only the position and team text on this line, with no extra
                // spacer.
                player.status?.let { status ->
                    val color = when (status) {
                        RosterStatus.P -> FantasyTheme.colors.graphicPositive
                        RosterStatus.M -> FantasyTheme.colors.uiElementActive
                        else -> FantasyTheme.colors.graphicNegative
                    }
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = status.displayValue,
                        modifier = Modifier.alignByBaseline(),
                        color = color,
                        style = FantasyTheme.typography.table75Bold
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = FantasyTheme.colors.dataContainer,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = player.fantasyTeamName,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.detail75Medium
                )
            }
        }
        // The 8dp top padding drops the 40dp trade button below the stripe. As on the daily card,
        // the button exists only for players the user does not own, and its taps do not reach the
        // card's click.
        if (!player.isMyPlayer) {
            Box(modifier = Modifier
                .padding(top = 8.dp)
                .size(40.dp)
                .fantasyClickable {
                    // This passes (playerId, fantasyTeamId), while the card click passes teamAbbr,
                    // so both callbacks can share one handler signature.
                    onTradeClicked(player.playerId, player.fantasyTeamId)
                },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.trade_stroked_container),
                    contentDescription = "trade icon",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive)
                )
            }
        }
    }
}

/**
 * Sends a player's id and a second value to a navigation callback. The value passed in the teamId
 * slot is item.teamAbbr.
 */
fun onFootballPlayerOnTheBlockItemClick(
    onNavigateToPlayer: (playerId: String, teamId: String) -> Unit,
    item: PlayerOnTheBlockViewItem,
) = onNavigateToPlayer(item.playerId, item.teamAbbr)

/**
 * Same shape as the helper above, but it sends item.fantasyTeamId in the second slot.
 */
fun onFootballPlayerOnTheBlockItemFantasyTeamClick(
    onNavigateToPlayer: (playerId: String, teamId: String) -> Unit,
    item: PlayerOnTheBlockViewItem,
) = onNavigateToPlayer(item.playerId, item.fantasyTeamId)

/**
 * A 64dp box with the team logo at its left, shifted 10dp further left so part of it reaches past
 * the box edge. The player photo, also 64dp, is drawn after the logo and so on top of it. The logo
 * therefore shows only beyond the box's left edge and wherever the photo is transparent.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OnTheBlockPlayerImage(
    playerPhotoUrl: String,
    teamAbbr: String,
    sport: String,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .size(64.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        GlideImage(
            model = FantasyDataUtils.getUrlForTeamLogo(
                context = context,
                sport = sport,
                teamAbbr = teamAbbr,
            ),
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(32.dp)
                .offset(x = (-10).dp),
        )
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .clickableIfNotNull(null, remember { MutableInteractionSource() }, null),
            contentAlignment = Alignment.TopStart,
        ) {
            // The wrapping box clips to 8dp corners and this inner clip rounds only the bottom
            // corners by 12dp. Together they give the photo 8dp top corners and 12dp bottom
            // corners.
            GlideImage(
                model = playerPhotoUrl,
                contentDescription = "Player Photo",
                modifier = Modifier
                    .size(64.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 12.dp,
                            bottomStart = 12.dp,
                        ),
                    ),
            )
        }
    }
}

/**
 * Used instead of a photo for team-position entries: a 64dp rounded tile in the data container
 * colour with the team's 48dp logo centred in it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OnTheBlockTeamImage(
    teamAbbr: String,
    sport: String,
) {
    val context = LocalContext.current
    val teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(
        context = context,
        sport = sport,
        teamAbbr = teamAbbr,
    )
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(
                color = FantasyTheme.colors.dataContainer,
                shape = RoundedCornerShape(12.dp),
            )
            .clickableIfNotNull(null, remember { MutableInteractionSource() }, {}),
        contentAlignment = Alignment.Center,
    ) {
        GlideImage(
            model = teamLogoUrl,
            contentDescription = "Team Logo",
            modifier = Modifier.size(48.dp),
        )
    }
}

/**
 * Section title with 4dp of space above and below. It emits three sibling nodes rather than one
 * container, so how they are arranged depends on the parent layout it is called in.
 */
@Composable
fun TradeBlockSectionHeader(
    title: String,
) {
    Spacer(Modifier.height(4.dp))
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.heading110Bold,
    )
    Spacer(Modifier.height(4.dp))
}

// The trade block team row: its header and its expandable body with the
// on-the-block, available positions, team needs, category needs and comment sections.

@Composable
fun TeamBlockRow(
    viewItem: TeamRowViewItem,
    isMyTeam: Boolean = false,
    onPlayerClicked: (String, String) -> Unit,
    onEditButtonClicked: () -> Unit = { },
) {
    // Rows start collapsed. rememberSaveable inside a keyed lazy item keeps this flag per item
    // key, so a team row stays open when it scrolls out and back in, and across configuration
    // changes.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // The clickable comes before the padding, so the full row width, padding included, toggles
    // expansion. Taps on the inner Edit button and on player entries go to their own clickables
    // instead.
    Column(
        Modifier
            .fantasyClickable { isExpanded = !isExpanded }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is the size of this team's full playersOnTheBlock list, unaffected by the
        // carousel's position filter.
        TeamRow(
            viewItem.teamName, viewItem.teamAvatar, viewItem.managerName, viewItem.lastUpdated,
            viewItem.playersOnTheBlock.size, isMyTeam, isExpanded, { onEditButtonClicked() }
        )
        if (isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            if (viewItem.playersOnTheBlock.isNotEmpty()) {
                TeamRowOnTheBlockSection(viewItem, onPlayerClicked)
            }
            // Only the non-empty sections are laid out, two per row
            val sections = mutableListOf<@Composable (Modifier) -> Unit>()
            // Each non-empty list adds one deferred composable that takes the modifier its slot
            // will use. This lets the layout below hand out row weights only after it knows how
            // many sections exist.
            if (viewItem.offeredPositions.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_available_positions),
                        viewItem.sport, viewItem.offeredPositions
                    )
                }
            }
            if (viewItem.needsPositions.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_team_needs),
                        viewItem.sport, viewItem.needsPositions
                    )
                }
            }
            if (viewItem.categoryNeeds.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_category_needs),
                        viewItem.sport, viewItem.categoryNeeds
                    )
                }
            }
            // chunked(2) groups the sections into rows, and each section gets weight 1. Example:
            // offered and category needs present with team needs empty gives one row of two equal
            // halves. All three present gives a full pair, then a row where category needs, alone
            // with weight 1, spans the whole width. No sections means no rows.
            sections
                .chunked(2)
                .forEach { withWeight ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        withWeight.forEach { content ->
                            content(Modifier.weight(1f))
                        }
                    }
                }
            // The manager comment comes after all position sections and is left out when the
            // comment is empty.
            if (viewItem.comment.isNotEmpty()) {
                TeamRowCommentSection(viewItem.comment)
            }
        }
    }
}

// Draws a single trade block team row, with its logo, team name, manager, player count and
// edit and expand/collapse controls.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamRow(
    teamName: String,
    teamAvatar: String,
    managerName: String,
    lastUpdated: String,
    playerCount: Int,
    isMyTeam: Boolean,
    expandedState: Boolean,
    onEditButtonClicked: () -> Unit,
) {
    // Vertical padding is 12dp for the user's own row and 10dp for other rows. Only the other rows
    // add the line with the player count and last update.
    Row(
        modifier = Modifier.padding(
            vertical = if (isMyTeam) {
                12.dp
            } else {
                10.dp
            },
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        GlideImage(
            model = teamAvatar,
            contentDescription = "team logo",
            modifier = Modifier
                .size(48.dp)
                .clip(shape = CircleShape),
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text column the space left after the avatar, the optional Edit
        // button and the chevron, so long names ellipsize instead of pushing those controls off
        // the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = teamName,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.detail100Bold,
            )

            Text(
                text = managerName,
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.detail75Medium,
            )
            if (!isMyTeam) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A count of exactly 1 picks the singular string. Every other value, 0
                    // included, uses the formatted string with the count inserted, so 3 players
                    // formats that string with 3.
                    val playerCountText =
                        if (playerCount == 1) {
                            stringResource(R.string.trade_block_team_row_number_of_players_one)
                        } else {
                            stringResource(
                                R.string.trade_block_team_row_number_of_players,
                                playerCount,
                            )
                        }
                    Text(
                        text = playerCountText,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.detail75Bold,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.bullet),
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.detail75Medium,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = lastUpdated,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.detail75Medium,
                    )
                }
            }
        }

        // Only the user's row has the 48dp Edit button. With its 8dp spacers on both sides and the
        // shared 8dp spacer below, 16dp separate the button from the chevron.
        if (isMyTeam) {
            Spacer(Modifier.width(8.dp))
            FantasySecondaryButtonSmall(
                modifier = Modifier
                    .width(48.dp),
                text = stringResource(R.string.trade_block_team_row_edit_button_label),
                onClick = {
                    onEditButtonClicked()
                },
            )
            Spacer(Modifier.width(8.dp))
        }

        Spacer(modifier = Modifier.width(8.dp))

        // The chevron only mirrors expandedState. The toggle itself is the clickable column in
        // TeamBlockRow.
        Image(
            modifier = Modifier.size(24.dp),
            contentDescription = "Expand/Collapse",
            painter = if (expandedState) {
                painterResource(R.drawable.expand_less)
            } else {
                painterResource(R.drawable.expand_more)
            },
            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
        )
    }
}

// Draws the "on the block" section of a team row: a header followed by the players on the block,
// laid out two per row, each with a team logo, name, position and optional status.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamRowOnTheBlockSection(viewItem: TeamRowViewItem, onPlayerClicked: (playerId: String, teamAbbr: String) -> Unit) {
    // The context is read once and used for every team logo URL in this section, each built from
    // the team row's sport and the player's team abbreviation.
    val context = LocalContext.current

    Column {

        TeamRowSectionHeader(title = stringResource(R.string.trade_block_team_row_section_title_on_the_block))

        // Display Players On the block in rows of two
        val playersOnBlockRows = viewItem.playersOnTheBlock.chunked(2)
        playersOnBlockRows.forEach { rowPlayers ->

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each player entry takes weight 1 inside a row spaced 16dp apart, so two players
                // split the width equally.
                rowPlayers.forEach { player ->

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fantasyClickable { onPlayerClicked(player.playerId, player.teamAbbr) }
                            .padding(horizontal = 0.dp, vertical = 4.dp)
                            .weight(1f)
                    ) {
                        // Team logo
                        GlideImage(
                            model = FantasyDataUtils.getUrlForTeamLogo(context, viewItem.sport, player.teamAbbr),
                            contentDescription = "player info",
                            modifier = Modifier
                                .size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // weight(1f, false) lets the name shrink and ellipsize when space runs
                        // short without claiming spare space. The position and status then stay
                        // right after the name instead of being pushed to the far edge.
                        Text(text = player.shortenedName,
                            modifier = Modifier.weight(1f, false),
                            color = FantasyTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = FantasyTheme.typography.table90Bold)

                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = player.positionLabel,
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.table75Medium)

                        // Status (only for items with a non-null status)
                        player.status?.let { playerStatus ->
                            val color = when (playerStatus) {
                                RosterStatus.P -> FantasyTheme.colors.graphicPositive
                                RosterStatus.M -> FantasyTheme.colors.uiElementActive
                                else -> FantasyTheme.colors.graphicNegative
                            }
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = playerStatus.displayValue,
                                color = color,
                                style = FantasyTheme.typography.table75Bold)
                        }
                    }

                }

                // With an odd count, the last row has one player. This weighted spacer fills the
                // other half, so the lone player keeps half the width and lines up with the
                // entries above. Example: 3 players give rows of 2 and 1, and the second row is
                // padded.
                if (rowPlayers.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A titled group of position pills that wrap onto more lines through FlowRow with 4dp gaps. The
 * modifier from TeamBlockRow carries the row weight, so each section takes its share of the row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeamRowPositionsSection(
    modifier: Modifier = Modifier,
    title: String,
    sport: String,
    positions: List<String>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TeamRowSectionHeader(title)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            positions.forEach { position -> LargePositionPill(position, sport) }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the manager comment under its section header. The text has no line limit, so a long
 * comment grows the expanded row as far as it needs.
 */
@Composable
fun TeamRowCommentSection(comment: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TeamRowSectionHeader(stringResource(R.string.trade_block_team_row_section_title_manager_comment))
        Text(
            text = comment,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body100Normal
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A position pill styled by sport. Football gradient positions get a sweep gradient, other
 * football positions a flat position colour, and every other sport a neutral background with
 * primary text. All three share a 32x20dp minimum size, 12dp corners and the same padding.
 */
@Composable
fun LargePositionPill(position: String, sport: String) {
    if (sport == "football") {
        if (FantasyViewUtils.isFootballGradientPosition(position)) {
            val composeColors = getFootballPositionGradientColors(position)
            // Android's SweepGradient takes colour ints, so the Compose colours are converted to
            // ARGB first. The positions array from FantasyViewUtils must have as many entries as
            // there are colours, because the Android constructor rejects arrays of different
            // lengths.
            val androidColors = composeColors.map { it.toArgb() }
            val positions = FantasyViewUtils.getFootballGradientPositions(position)
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                    .background(
                        brush = object : ShaderBrush() {
                            // createShader gets the pill's drawn size, so the sweep's centre
                            // follows the pill's real centre whatever the text width is.
                            override fun createShader(size: Size): Shader {
                                val centerX = size.center.x
                                val centerY = size.center.y
                                return SweepGradient(
                                    centerX, centerY,
                                    androidColors.toIntArray(),
                                    positions
                                ).also { shader ->
                                    // Rotate the sweep a quarter turn around the pill's center
                                    val matrix = Matrix()
                                    // A plain SweepGradient starts at the positive x axis, three
                                    // o'clock, and turns clockwise. Rotating it 90 degrees about
                                    // the centre moves that starting point to six o'clock.
                                    matrix.postRotate(90f, centerX, centerY)
                                    shader.setLocalMatrix(matrix)
                                }
                            }
                        },
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text uses the surface colour so it stands out against the coloured fill.
                Text(
                    text = position,
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.surfacePrimary
                )
            }
        } else {
            val bgColor = getFootballPositionColor(position)
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                    .background(bgColor, RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = position,
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.surfacePrimary
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                .background(FantasyTheme.colors.iconBackgroundSecondary, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = position,
                style = FantasyTheme.typography.table75Medium,
                color = FantasyTheme.colors.textPrimary
            )
        }
    }
}

@Composable
fun TeamRowSectionHeader(title: String) {
    // A small secondary caption with 4dp below it, shared by the on-the-block, positions and
    // comment sections.
    Text(
        text = title,
        style = FantasyTheme.typography.detail75MediumCondensed,
        color = FantasyTheme.colors.textSecondary,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}

/**
 * Scrolls the list by the minimum amount needed to ensure the item at [index] is fully visible.
 * If the item's top is above the viewport it scrolls so the top is visible.
 */
suspend fun LazyListState.scrollToMakeFullyVisible(
    index: Int,
    spacerPaddingPx: Int,
    endPaddingPx: Int
) {
    // All offsets are pixels from layoutInfo. The function only acts on an item that is already
    // laid out among the visible items, so callers must first bring the item near the viewport if
    // it may be far away.
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        ?: return // item not visible yet
    val viewportStart = layoutInfo.viewportStartOffset
    val viewportEnd = layoutInfo.viewportEndOffset
    // itemEnd is the LOGICAL end of the card (excluding the bottom spacer) so that we stop
    // scrolling once the card itself is in view.
    val itemStart = itemInfo.offset
    val itemEnd = itemInfo.offset + itemInfo.size - spacerPaddingPx

    // This check runs first and returns, so an item whose top is hidden is aligned by its top even
    // when its bottom is also hidden.
    if (itemStart < viewportStart) {
        // Item top above viewport — scroll up to bring the top edge into view.
        animateScrollToItem(index = index, scrollOffset = 0)
        return
    }

    if (itemEnd > viewportEnd) {
        // Item bottom below viewport — scroll just enough to push the bottom to the edge,
        // but no further. The endPadding keeps the card from sitting flush to the viewport bottom.
        val scrollNeeded = (itemEnd - viewportEnd).toFloat() + endPaddingPx
        // Example: viewportEnd 1000, offset 700, size 420 and spacerPaddingPx 20 give an itemEnd
        // of 1100, so the overshoot is 100; with endPaddingPx 24 the list moves 124px. An item
        // already inside the viewport at both edges causes no scroll.
        animateScrollBy(scrollNeeded)
    }
}

@Composable
@Preview(showBackground = true)
fun TradeBlockSetupListItemPreview() {
    FantasyTheme {
        TradeBlockSetupListItem(onClick = {})
    }
}
