/*
 * Click handler for one position filter that keeps everything it needs as constructor values:
 * invoking it reports the index and the filter's position key, then launches a scroll of
 * filterScrollState to show the item fully.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.lazy.LazyListState
import com.renvivex.sports.fantasy.view.filters.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FootballFilterClick(
    private val onPositionsFilterClicked: (index: Int, position: String?) -> Unit,
    private val index: Int,
    private val filter: FilterItem,
    private val coroutineScope: CoroutineScope,
    private val filterScrollState: LazyListState,
    private val isNotLastItem: Boolean,
    private val spacerPaddingPx: Int,
    private val endPaddingPx: Int
) : () -> Unit {
    override fun invoke() {
        onPositionsFilterClicked(index, filter.keys["position"])
        coroutineScope.launch {
            // Spacer padding counts only when a spacer follows the item; the last item passes 0.
            filterScrollState.scrollToMakeFullyVisible(
                index,
                if (isNotLastItem) spacerPaddingPx else 0,
                endPaddingPx
            )
        }
    }
}
