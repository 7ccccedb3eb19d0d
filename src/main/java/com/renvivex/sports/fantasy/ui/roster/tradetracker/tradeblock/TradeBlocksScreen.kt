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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeBlocksViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.LoadingState

@Composable
fun TradeBlocksScreen(
    viewModel: TradeTrackerViewModel,
    onManageTradeBlockClicked: () -> Unit,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    val uiState by viewModel.tradeBlocksUiState.collectAsState()

    when (val state = uiState) {
        is UiState.Success -> {
            // Success with null data renders nothing at all.
            state.data?.let { tradeBlocksViewData ->

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 12.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The empty state is drawn first in the Box, so the list composed after it
                    // sits on top. The setup item can still show over it.
                    if (tradeBlocksViewData.showNoActiveTradeBlocks) {
                        EmptyState(
                            image = R.drawable.trade,
                            title = stringResource(R.string.trade_block_no_active_tradeblocks_title),
                            description = stringResource(
                                R.string.trade_block_no_active_tradeblocks_description
                            ),
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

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
    }
}

@Composable
fun TradeBlocksContent(
    viewData: TradeBlocksViewData,
    onManageTradeBlockClicked: () -> Unit,
    onCarouselPositionFilterClicked: (Int, String?) -> Unit,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    val listState = rememberLazyListState()
    // The carousel and position-strip scroll states are held here, not inside the item, so their
    // positions survive when the carousel item scrolls out of the LazyColumn and is disposed.
    val playersCarouselState = rememberLazyListState()
    val playersPositionState = rememberLazyListState()

    val systemNavigationPadding = WindowInsets.navigationBars.asPaddingValues()
    // Navigation-bar insets keep the last rows and the side edges clear of the system bar. The top
    // uses a fixed 4.dp instead.
    val contentPadding = PaddingValues(
        start = systemNavigationPadding.calculateStartPadding(LayoutDirection.Ltr),
        top = 4.dp,
        end = systemNavigationPadding.calculateEndPadding(LayoutDirection.Ltr),
        bottom = systemNavigationPadding.calculateBottomPadding(),
    )

    LazyColumn(
        state = listState,
        contentPadding = contentPadding
    ) {
        if (viewData.showSetupTradeBlock) {
            item {
                TradeBlockSetupListItem(onManageTradeBlockClicked)
                Spacer(Modifier.height(16.dp))
            }
        }
        // All trade-block sections are skipped while there are no active trade blocks. Only the
        // setup item may still appear.
        if (!viewData.showNoActiveTradeBlocks) {
            item {
                TradeBlocksSectionHeader()
            }

            // A fixed key keeps the carousel's composition and state tied to this slot as the rows
            // above it come and go.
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
            item {
                TradeBlocksSectionFooter()
            }
            viewData.teamRowsSectionViewData.let { teamRows ->
                teamRows.myTeamRow?.let { myTeamRow ->
                    item(key = myTeamRow.teamId) {
                        teamRowItem(
                            item = myTeamRow,
                            onPlayerClicked = onPlayerClicked,
                            onManageTradeBlockClicked = onManageTradeBlockClicked,
                            data = viewData
                        )
                    }
                }

                // Two promo or two opponent rows with the same playerId produce equal keys and
                // throw at runtime.
                itemsIndexed(
                    items = teamRows.opponentsTeamRow,
                    // Promo and opponent rows get stable keys; other rows fall back to their index.
                    key = { index, team ->
                        when {
                            team.isProUpsellRow ->
                                "${TradeBlocksTestTags.TAG_TRADE_BLOCKS_PROMO_ITEM}-${team.playerId}"

                            team.isOpponentTeamRow ->
                                "${TradeBlocksTestTags.TAG_TRADE_BLOCKS_OPPONENT_ITEM}-${team.playerId}"

                            else -> index
                        }
                    }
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
