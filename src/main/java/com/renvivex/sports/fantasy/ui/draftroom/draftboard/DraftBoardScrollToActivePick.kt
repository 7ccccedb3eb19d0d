/*
 * Finds the first ActivePick in the draft board grid, searching round by round. It then animates
 * the vertical list to that round and scrolls horizontally so the pick's card sits centered. The
 * float layout arguments are treated as dp values.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal suspend fun scrollToActivePick(
    info: DraftBoardInfo,
    scope: BoxWithConstraintsScope,
    density: Density,
    verticalScrollState: LazyListState,
    borderSpacing: Float,
    minCardWidth: Float,
    cardSpacing: Float,
    horizontalScrollState: ScrollState,
) {
    var activeRound: Int? = null
    var activePick: Int? = null
    for (i in info.rounds.indices) {
        for (j in info.rounds[i].indices) {
            if (info.rounds[i][j] is DraftBoardPickInfo.ActivePick) {
                activeRound = i
                activePick = j
                break
            }
        }
        // The inner break only leaves the pick loop, so this check stops the round loop too and
        // keeps the earliest active pick.
        if (activeRound != null) break
    }

    // If no round holds an ActivePick, neither list scrolls.
    activeRound?.let { round ->
        verticalScrollState.animateScrollToItem(
            round,
            with(density) { (-((scope.maxHeight / 2f) - 60.dp)).toPx().toInt() },
        )

        activePick?.let { pick ->
            // Center the active pick's card horizontally in the viewport
            val xOffset =
                borderSpacing.dp +
                    (minCardWidth + cardSpacing).dp * (pick + 1) -
                    (minCardWidth + cardSpacing).dp.div(2) - scope.maxWidth.div(2)
            // For example, with borderSpacing 8, minCardWidth 100, cardSpacing 10, pick 2 and a
            // 300dp width, xOffset is 8 + 330 - 55 - 150 = 133dp.
            horizontalScrollState.animateScrollTo(
                with(density) { xOffset.toPx().toInt() },
            )
        }
    }
}
