/*
 * Draws one position-filter button in a lazy horizontal carousel, using a filter list, the
 * section's view data, a click callback, a coroutine scope and the carousel's scroll state. On
 * each call it takes the filter at the given index and converts fixed dp paddings to pixels. It
 * passes those pixels, the index, the filter and the scroll state to a remembered
 * FootballFilterClick, which becomes the button's click action. The button shows the filter label
 * and is marked selected when the section's selectedFilterIndex equals this index.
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
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayersOnTheBlockSectionViewData
import com.renvivex.sports.fantasy.view.composables.FantasyFilterButton
import com.renvivex.sports.fantasy.view.filters.FilterItem

import kotlinx.coroutines.CoroutineScope

class FootballCarouselFilterItem(
    private val items: List<FilterItem>,
    private val sectionViewData: PlayersOnTheBlockSectionViewData,
    private val onPositionsFilterClicked: (Int, String?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val filterScrollState: LazyListState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Both pixel values depend on screen density: at density 2.0, 16.dp rounds to 32 px and
        // 8.dp to 16 px.
        val endPaddingPx = with(LocalDensity.current) { 16.dp.roundToPx() }
        val spacerPaddingPx = with(LocalDensity.current) { 8.dp.roundToPx() }

        // The last-item test uses the size of the section's positionsFilter, not items; with 4
        // filters, indexes 0 to 2 count as not last.
        val isNotLastItem = index < sectionViewData.positionsFilter.size - 1
        with(scope) {
            // The click handler is remembered against every value it captures, so a change in any
            // of them builds a new FootballFilterClick.
            FantasyFilterButton(
                remember(
                    onPositionsFilterClicked,
                    index,
                    item,
                    coroutineScope,
                    filterScrollState,
                    isNotLastItem,
                    spacerPaddingPx,
                    endPaddingPx
                ) {
                    FootballFilterClick(
                        onPositionsFilterClicked = onPositionsFilterClicked,
                        index = index,
                        filter = item,
                        coroutineScope = coroutineScope,
                        filterScrollState = filterScrollState,
                        isNotLastItem = isNotLastItem,
                        spacerPaddingPx = spacerPaddingPx,
                        endPaddingPx = endPaddingPx
                    )
                },
                item.label,
                sectionViewData.selectedFilterIndex == index
            )

            // The 8.dp gap goes only between buttons, so none trails the last one.
            if (isNotLastItem) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
