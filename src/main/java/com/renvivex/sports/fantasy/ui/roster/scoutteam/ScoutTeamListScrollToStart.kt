package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

// Scrolls the horizontal scroll state back to its start.
internal class ScoutTeamListScrollToStart(
    private val horizontalScrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scrollTo moves to offset 0 without animation and suspends until it is applied, so it needs a
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        horizontalScrollState.scrollTo(0)
    }
}
