/*
 * Bundles the Overview tab's scroll positions into one value so Compose can save and restore them:
 * one vertical list state, then a primary and a secondary set of five lazy-list states, one plain
 * scroll state and one boolean flag. The companion Saver flattens every field into a list of 26
 * numbers and rebuilds fresh state objects from that list in the same order. The vertical list has
 * no secondary counterpart. The two flags are plain vars rather than Compose snapshot state, so
 * writing them does not by itself trigger recomposition; they only persist when the Saver runs.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * Scroll state holder for the Overview tab.
 *
 * This class combines both primary and secondary scroll states for each item
 * in the Overview tab, so that their scroll positions can be saved and restored
 * through [Saver].
 */
data class OverviewScrollState(
    // Primary state
    val verticalScrollState: LazyListState,
    val performanceChartScrollState: LazyListState,
    val upcomingStartsScrollState: LazyListState,
    val nextSevenGamesHeaderScrollState: LazyListState,
    val nextSevenGamesItemScrollState: LazyListState,
    val salariesAndContractsScrollState: LazyListState,
    val statsAndProjectionsScrollState: ScrollState,
    var scrollPerformanceChart: Boolean,
    // Secondary state
    val performanceChartScrollStateSecondary: LazyListState,
    val upcomingStartsScrollStateSecondary: LazyListState,
    val nextSevenGamesHeaderScrollStateSecondary: LazyListState,
    val nextSevenGamesItemScrollStateSecondary: LazyListState,
    val salariesAndContractsScrollStateSecondary: LazyListState,
    val statsAndProjectionsScrollStateSecondary: ScrollState,
    var scrollPerformanceChartSecondary: Boolean
) {
    /**
     * Save and restore work by fixed position, so the field order in save must match the indices
     * in restore exactly. Adding or reordering a field means editing both sides and shifting every
     * later index. Each LazyListState takes two slots, item index then pixel offset: a vertical
     * list at item 3, offset 40 saves as list[0]=3 and list[1]=40 and restores as LazyListState(3,
     * 40). Each ScrollState keeps only its value, and each flag is stored as 1 or 0, where only
     * exactly 1 restores as true. Entries are cast to Number before toInt, so any boxed numeric
     * type the saved list returns still converts.
     */
    companion object {
        /**
         * Saver for [OverviewScrollState].
         * Uses list-based persistence to store scroll positions for all components.
         */
        val Saver: Saver<OverviewScrollState, *> = listSaver(
            save = { state ->
                listOf(
                    // Primary scroll positions (indices 0-13)
                    state.verticalScrollState.firstVisibleItemIndex,
                    state.verticalScrollState.firstVisibleItemScrollOffset,
                    state.performanceChartScrollState.firstVisibleItemIndex,
                    state.performanceChartScrollState.firstVisibleItemScrollOffset,
                    state.upcomingStartsScrollState.firstVisibleItemIndex,
                    state.upcomingStartsScrollState.firstVisibleItemScrollOffset,
                    state.nextSevenGamesHeaderScrollState.firstVisibleItemIndex,
                    state.nextSevenGamesHeaderScrollState.firstVisibleItemScrollOffset,
                    state.nextSevenGamesItemScrollState.firstVisibleItemIndex,
                    state.nextSevenGamesItemScrollState.firstVisibleItemScrollOffset,
                    state.salariesAndContractsScrollState.firstVisibleItemIndex,
                    state.salariesAndContractsScrollState.firstVisibleItemScrollOffset,
                    state.statsAndProjectionsScrollState.value,
                    if (state.scrollPerformanceChart) 1 else 0,
                    // Secondary scroll positions (indices 14-25)
                    state.performanceChartScrollStateSecondary.firstVisibleItemIndex,
                    state.performanceChartScrollStateSecondary.firstVisibleItemScrollOffset,
                    state.upcomingStartsScrollStateSecondary.firstVisibleItemIndex,
                    state.upcomingStartsScrollStateSecondary.firstVisibleItemScrollOffset,
                    state.nextSevenGamesHeaderScrollStateSecondary.firstVisibleItemIndex,
                    state.nextSevenGamesHeaderScrollStateSecondary.firstVisibleItemScrollOffset,
                    state.nextSevenGamesItemScrollStateSecondary.firstVisibleItemIndex,
                    state.nextSevenGamesItemScrollStateSecondary.firstVisibleItemScrollOffset,
                    state.salariesAndContractsScrollStateSecondary.firstVisibleItemIndex,
                    state.salariesAndContractsScrollStateSecondary.firstVisibleItemScrollOffset,
                    state.statsAndProjectionsScrollStateSecondary.value,
                    if (state.scrollPerformanceChartSecondary) 1 else 0
                )
            },
            restore = { list ->
                OverviewScrollState(
                    // Primary states
                    verticalScrollState = LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt()),
                    performanceChartScrollState = LazyListState((list[2] as Number).toInt(), (list[3] as Number).toInt()),
                    upcomingStartsScrollState = LazyListState((list[4] as Number).toInt(), (list[5] as Number).toInt()),
                    nextSevenGamesHeaderScrollState = LazyListState((list[6] as Number).toInt(), (list[7] as Number).toInt()),
                    nextSevenGamesItemScrollState = LazyListState((list[8] as Number).toInt(), (list[9] as Number).toInt()),
                    salariesAndContractsScrollState = LazyListState((list[10] as Number).toInt(), (list[11] as Number).toInt()),
                    statsAndProjectionsScrollState = ScrollState((list[12] as Number).toInt()),
                    scrollPerformanceChart = (list[13] as Number).toInt() == 1,
                    // Secondary states
                    performanceChartScrollStateSecondary = LazyListState((list[14] as Number).toInt(), (list[15] as Number).toInt()),
                    upcomingStartsScrollStateSecondary = LazyListState((list[16] as Number).toInt(), (list[17] as Number).toInt()),
                    nextSevenGamesHeaderScrollStateSecondary = LazyListState((list[18] as Number).toInt(), (list[19] as Number).toInt()),
                    nextSevenGamesItemScrollStateSecondary = LazyListState((list[20] as Number).toInt(), (list[21] as Number).toInt()),
                    salariesAndContractsScrollStateSecondary = LazyListState((list[22] as Number).toInt(), (list[23] as Number).toInt()),
                    statsAndProjectionsScrollStateSecondary = ScrollState((list[24] as Number).toInt()),
                    scrollPerformanceChartSecondary = (list[25] as Number).toInt() == 1
                )
            }
        )
    }
}
