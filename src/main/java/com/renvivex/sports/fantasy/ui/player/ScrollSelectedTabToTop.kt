/*
 * Returns the selected tab's content to its top: the news and schedule lists jump to item 0, stats
 * resets its own scroll state, and the other tabs are left alone. It suspends, so callers need a
 * coroutine.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.lazy.LazyListState

import com.renvivex.sports.fantasy.ui.player.tabs.stats.CareerStatsScrollState

suspend fun scrollSelectedTabToTop(
    tab: PlayerProfileTab,
    newsScrollState: LazyListState,
    scheduleScrollState: LazyListState,
    statsScrollState: CareerStatsScrollState,
) {
    when (tab) {
        // scrollToItem jumps straight to the item without animating.
        PlayerProfileTab.NEWS -> newsScrollState.scrollToItem(0)
        PlayerProfileTab.SCHEDULE -> scheduleScrollState.scrollToItem(0)
        PlayerProfileTab.STATS -> statsScrollState.resetScroll()

        PlayerProfileTab.OVERVIEW,
        PlayerProfileTab.GAMELOG,
        PlayerProfileTab.ODDS,
        -> Unit
    }
}
