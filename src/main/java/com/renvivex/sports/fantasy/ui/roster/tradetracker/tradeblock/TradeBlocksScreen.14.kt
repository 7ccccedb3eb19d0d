package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Scrolls the list by the minimum amount needed to ensure the item at [index] is fully visible.
 * If the item's top is above the viewport it scrolls so the top is visible.
 */
suspend fun LazyListState.scrollToMakeFullyVisible(
    index: Int,
    spacerPaddingPx: Int,
    endPaddingPx: Int
) {
    // An item wholly outside the viewport has no layout info here, so nothing scrolls.
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        ?: return // item not visible yet
    val viewportStart = layoutInfo.viewportStartOffset
    val viewportEnd = layoutInfo.viewportEndOffset
    // itemEnd is the LOGICAL end of the card (excluding the bottom spacer) so that we stop
    // scrolling once the card itself is in view.
    val itemStart = itemInfo.offset
    val itemEnd = itemInfo.offset + itemInfo.size - spacerPaddingPx

    // Checked first, so a card taller than the viewport gets its top aligned instead of its
    // bottom.
    if (itemStart < viewportStart) {
        // Item top above viewport — scroll up to bring the top edge into view.
        animateScrollToItem(index = index, scrollOffset = 0)
        return
    }

    if (itemEnd > viewportEnd) {
        // Item bottom below viewport — scroll just enough to push the bottom to the edge,
        // but no further. The endPadding keeps the card from sitting flush to the viewport bottom.
        val scrollNeeded = (itemEnd - viewportEnd).toFloat() + endPaddingPx
        // With itemEnd 1100, viewportEnd 1000 and endPaddingPx 16, this scrolls by 116 px.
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
