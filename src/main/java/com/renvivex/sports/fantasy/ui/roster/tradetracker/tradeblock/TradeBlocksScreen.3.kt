package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayersOnTheBlockSectionViewData
import kotlinx.coroutines.launch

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
    val coroutineScope = rememberCoroutineScope()
    // Saved across recomposition and configuration changes, so a restored screen remembers which
    // filter the player row was last shown for and keeps its scroll position.
    val lastFilterIndex = rememberSaveable { mutableStateOf(sectionViewData.selectedFilterIndex) }

    LaunchedEffect(key1 = sectionViewData.selectedFilterIndex) {
        // The effect also runs on first composition and after restore. This check limits the reset
        // to a real filter change, e.g. 0 to 2, and not a reappearance with index 2 unchanged.
        if (lastFilterIndex.value != sectionViewData.selectedFilterIndex) {
            scrollState.scrollToItem(0)
            // Updated only after the scroll finishes. If a newer filter cancels the scroll, the
            // old value remains and the next run still resets.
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
                        // Brings the tapped chip into view in the filter row.
                        filterScrollState.animateScrollToItem(selectedIndex)
                    }
                },
            )
        }
    }

    if (sectionViewData.filteredPlayersOnTheBlock.isNotEmpty() == true) {
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            val players = sectionViewData.filteredPlayersOnTheBlock
            // Keys must be unique, so playerId may not repeat within the filtered list.
            itemsIndexed(
                items = players,
                key = { _, player -> player.playerId },
            ) { index, player ->
                PlayersOnTheBlockItem(
                    playerOnTheBlockListItems = player,
                    onPlayerClicked = { playerId, sport -> onPlayerClicked(playerId, sport) },
                    onTradeClicked = onTradeClicked,
                    traceInfoTag = "${ConstantsTrace.FantasyRostersTags.TRADE_TRACKER}_POSITIONS_ON_BLOCK_$index",
                    lastItem = false,
                )
            }
        }
    } else {
        PlayersOnTheBlockEmptyPositions(modifier = Modifier.height(152.dp))
    }
}
