/*
 * Suspends until the lazy list has jumped back to its first item.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.resetListState() {
    return scrollToItem(0)
}
