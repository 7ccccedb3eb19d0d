package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Both lists get the same negated delta, so they move the same distance in the same direction.
 */
suspend fun scrollHeaderThenItems(headerScrollState: LazyListState, delta: Float, itemScrollState: LazyListState) {
    // Scroll the header first, then the items by the same amount
    headerScrollState.scrollBy(-delta)

    // scrollBy suspends, so this runs only after the header scroll completes.
    itemScrollState.scrollBy(-delta)
}
