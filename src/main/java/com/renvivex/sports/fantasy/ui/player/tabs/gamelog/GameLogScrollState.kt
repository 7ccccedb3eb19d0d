package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

data class GameLogScrollState(
  val verticalScrollState: LazyListState,
  var horizontalScrollStates: List<ScrollState>,
  var horizontalScrollStatesSecondary: List<ScrollState>,
) {
  /**
   * Saved layout is [index, offset, n, n primary values, secondary values]. For example, 2 primary
   * and 3 secondary states save as 8 ints.
   */
  companion object {
    /**
     * A custom [Saver] for rehydrating after state restoration.
     * Saves the vertical index and offset and the values of all horizontal scroll states.
     */
    val Saver = listSaver<GameLogScrollState, Int>(
      save = {
        buildList {
          // Save LazyListState of vertical scroll
          addAll(listOf(it.verticalScrollState.firstVisibleItemIndex, it.verticalScrollState.firstVisibleItemScrollOffset))
          // Save size of horizontal scroll states list
          add(it.horizontalScrollStates.size)
          // Save horizontal scroll states
          addAll(it.horizontalScrollStates.map(ScrollState::value))
          // Secondary values go last with no count of their own, so restore reads every entry
          // after the primary block.
          addAll(it.horizontalScrollStatesSecondary.map(ScrollState::value))
        }
      },
      restore = {
        // Restore LazyListState of vertical scroll
        val vsState = LazyListState(firstVisibleItemIndex = it[0], firstVisibleItemScrollOffset = it[1])
        // Read size of horizontal scroll states list
        val size = it[2]
        // Restore horizontal scroll states
        val hsList = it.subList(3, 3 + size).map(::ScrollState)
        val hsListS = it.subList(3 + size, it.size).map(::ScrollState)
        GameLogScrollState(vsState, hsList, hsListS)
      }
    )
  }
}
