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
    // Saved across recreation so the effect below can tell a real filter change from the first
    // composition or a restore.
    val lastSelectedFilterIndex = rememberSaveable { mutableStateOf(sectionViewData.selectedFilterIndex) }

    // Scroll the player row back to the start whenever the selected filter changes
    LaunchedEffect(sectionViewData.selectedFilterIndex) {
        // LaunchedEffect also runs on entry, so this check keeps the player row's scroll position
        // unless the selected filter actually changed.
        if (lastSelectedFilterIndex.value != sectionViewData.selectedFilterIndex) {
            scrollState.scrollToItem(0)
            lastSelectedFilterIndex.value = sectionViewData.selectedFilterIndex
        }
    }

    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 12.dp),
        state = filterScrollState
    ) {
        itemsIndexed(sectionViewData.positionsFilter) { index, filter ->
            PositionsFilterItem(
                filter = filter,
                isSelected = sectionViewData.selectedFilterIndex == index,
                onClick = {
                    onPositionsFilterClicked(
                        index,
                        sectionViewData.positionsFilter[index].codeText
                    )
                    coroutineScope.launch {
                        // A negative offset of 32 pixels (not dp) stops the chosen chip just short
                        // of the start edge, so the chip before it stays partly in view.
                        filterScrollState.animateScrollToItem(index, -32)
                    }
                }
            )
        }
    }

    if (sectionViewData.filteredPlayersOnTheBlock.isNotEmpty()) {
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), state = scrollState) {
            // Items are keyed by playerId, so player ids must be unique within the filtered list;
            // Compose rejects duplicate keys.
            itemsIndexed(
                sectionViewData.filteredPlayersOnTheBlock,
                key = { _, it -> it.playerId }) { index, player ->
                val eligibleLeagueKey = if (sectionViewData.filterMode == PlayersOnTheBlockViewModel.FilterMode.ELIGIBLE_LEAGUES_ONLY) {
                    // In eligible mode, we pass the selected league ID
                    sectionViewData.availableLeagues.getOrNull(sectionViewData.selectedLeagueIndex)?.leagueKey ?: ""
                } else {
                    // In all others mode, we pass the specific leagueKey associated with this player
                    player.eligibleLeagueKey
                }
                // Player info shows in eligible-leagues mode, and in my-team-by-position mode only
                // once a position filter is selected.
                PlayerOnTheBlockFootball(
                    data = player,
                    onPlayerClicked = {
                        onPlayerClicked(player.playerId, eligibleLeagueKey)
                    },
                    onTradeClicked = {
                        onTradeClicked(player.playerId, eligibleLeagueKey)
                    },
                    showInfo = (sectionViewData.filterMode == PlayersOnTheBlockViewModel.FilterMode.ELIGIBLE_LEAGUES_ONLY) ||
                        (sectionViewData.filterMode == PlayersOnTheBlockViewModel.FilterMode.MY_TEAM_FILTERED_BY_POSITION && sectionViewData.selectedPositionFilter != null)
                )
            }
        }
    } else {
        // A fixed height keeps the section from collapsing when the filtered list is empty.
        PlayersOnTheBlockEmptyPositions(Modifier.height(160.dp))
    }
}
