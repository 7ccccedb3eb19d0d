/*
 * Draws one position filter button in a horizontal lazy row, selected when its index equals
 * selectedFilterIndex, with an 8dp spacer after every filter but the last. A click reports the
 * index and the filter's position key, then launches a scroll so the item shows fully, using dp
 * paddings converted to pixels.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayersOnTheBlockSectionViewData
import com.renvivex.sports.fantasy.view.composables.FantasyFilterButton
import com.renvivex.sports.fantasy.view.filters.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DailySportsFilterItemContent(
    private val items: List<FilterItem>,
    private val sectionViewData: PlayersOnTheBlockSectionViewData,
    private val onPositionsFilterClicked: (index: Int, position: String?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val filterScrollState: LazyListState
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val filter = items[index]

        val density = LocalDensity.current

        // The scroll call takes pixels; at density 2.0, 16dp rounds to 32px and 8dp to 16px.
        val endPaddingPx: Int = with(density) {
            val endPadding: Dp = 16.dp
            endPadding.roundToPx()
        }
        val itemSpacerPaddingPx: Int = with(density) {
            val spacerPadding: Dp = 8.dp
            spacerPadding.roundToPx()
        }
        // With 4 position filters, indices 0 to 2 are not last and get a spacer; index 3 does not.
        val isNotLastItem = index < sectionViewData.positionsFilter.size - 1

        // Every captured value is a key, so the click lambda is rebuilt whenever one changes and
        // never holds stale values.
        val onClick: () -> Unit = remember(
            onPositionsFilterClicked,
            index,
            filter,
            coroutineScope,
            filterScrollState,
            isNotLastItem,
            itemSpacerPaddingPx,
            endPaddingPx
        ) {
            {
                onPositionsFilterClicked(index, filter.keys["position"])
                // The scroll suspends, so it runs in coroutineScope and the click returns before
                // the scroll ends.
                coroutineScope.launch {
                    filterScrollState.scrollToMakeFullyVisible(
                        index,
                        if (isNotLastItem) itemSpacerPaddingPx else 0,
                        endPaddingPx
                    )
                }
            }
        }
        FantasyFilterButton(
            onClick = onClick,
            text = filter.label,
            isSelected = sectionViewData.selectedFilterIndex == index
        )
        // Keep this width equal to the 8dp behind itemSpacerPaddingPx, or the scroll will reserve
        // a different gap than the one drawn.
        if (isNotLastItem) Spacer(modifier = Modifier.width(8.dp))
    }
}
