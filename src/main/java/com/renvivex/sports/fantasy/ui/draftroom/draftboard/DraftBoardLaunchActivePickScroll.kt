/*
 * Starts the active-pick scroll in a new coroutine on the given scope, but only when
 * targetActivePick is true. Every layout and scroll argument goes to scrollToActivePick unchanged.
 * This lets non-suspending code trigger the animated scroll.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchActivePickScroll(
    targetActivePick: Boolean,
    coroutineScope: CoroutineScope,
    info: DraftBoardInfo,
    scope: BoxWithConstraintsScope,
    density: Density,
    verticalScrollState: LazyListState,
    borderSpacing: Float,
    minCardWidth: Float,
    cardSpacing: Float,
    horizontalScrollState: ScrollState,
) {
    if (targetActivePick) {
        // The launched Job is not returned, so the only way to stop the animation is to cancel
        // coroutineScope.
        coroutineScope.launch {
            scrollToActivePick(
                info = info,
                scope = scope,
                density = density,
                verticalScrollState = verticalScrollState,
                borderSpacing = borderSpacing,
                minCardWidth = minCardWidth,
                cardSpacing = cardSpacing,
                horizontalScrollState = horizontalScrollState,
            )
        }
    }
}
