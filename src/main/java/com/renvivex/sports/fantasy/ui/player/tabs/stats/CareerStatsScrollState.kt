/*
 * Holds the scroll positions of a career stats table: one LazyListState for vertical scrolling and
 * two lists of ScrollState for horizontal scrolling. resetScroll moves every one of them back to
 * the start. The Saver flattens all positions into a single Int list so Compose can save them
 * across recreation, and it rebuilds an equal state from that list.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.stats

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.Saver

/**
 * The horizontal lists are var and can be reassigned, and the Saver reads whichever lists are
 * current when it saves.
 */
data class CareerStatsScrollState(
        val verticalScrollState: LazyListState,
        var horizontalScrollStates: List<ScrollState>,
        var horizontalScrollStatesSecondary: List<ScrollState>
) {
    /**
     * This is a suspend function, so it must run in a coroutine. It scrolls the vertical list
     * first and then each horizontal state in turn.
     */
    suspend fun resetScroll() {
        verticalScrollState.scrollToItem(0)
        horizontalScrollStates.forEach { it.scrollTo(0) }
        horizontalScrollStatesSecondary.forEach { it.scrollTo(0) }
    }

    companion object {
        // Saved layout: [firstIndex, firstOffset, primaryCount, primary values..., secondary values...]
        val Saver =
                listSaver<CareerStatsScrollState, Int>(
                        save = { state ->
                            mutableListOf(
                                            state.verticalScrollState.firstVisibleItemIndex,
                                            state.verticalScrollState.firstVisibleItemScrollOffset
                                    )
                                    .apply {
                                        // Only the primary count is stored, because restore needs
                                        // it to split the flat list. Secondary values then fill
                                        // the rest of the list.
                                        add(state.horizontalScrollStates.size)
                                        addAll(state.horizontalScrollStates.map { it.value })
                                        addAll(
                                                state.horizontalScrollStatesSecondary.map {
                                                    // For example, vertical index 3 and offset 40,
                                                    // primary values 10 and 20, and secondary value 5
                                                    // save as [3,40,2,10,20,5]. Restoring that list
                                                    // gives statsEnd 5, primary [10,20] and secondary
                                                    // [5].
                                                    it.value
                                                }
                                        )
                                    }
                        },
                        restore = { list ->
                            val verticalState =
                                    LazyListState(
                                            firstVisibleItemIndex = list[0],
                                            firstVisibleItemScrollOffset = list[1]
                                    )

                            val totalColumns = list[2]
                            val statsStart = 3
                            val statsEnd = statsStart + totalColumns
                            val stats =
                                    list.subList(statsStart, statsEnd)
                                            .map { ScrollState(it) }
                            val statsSecondary =
                                    list.subList(statsEnd, list.size).map { ScrollState(it) }
                            CareerStatsScrollState(verticalState, stats, statsSecondary)
                        }
                )
    }
}
