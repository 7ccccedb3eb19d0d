/*
 * Fills one section's horizontal lazy row as a reusable function object: a sticky header label,
 * then a gap sized from the header's measured leftover width, then a full item-width gap. The
 * header writes the remainingTextSpace entry for its index and RemainingSpaceSpacer reads that
 * same entry, so the two items share the map through this object.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7Games

class NextSevenGamesLazyListLambda(
    val index: Int,
    val next7Games: List<Next7Games>,
    val remainingTextSpace: MutableMap<Int, Dp>,
    val density: Density,
    val itemWidth: Dp
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            OverviewStickyHeaderContent(
                remainingTextSpace,
                index,
                density,
                next7Games,
                itemWidth
            )
        }
        scope.item {
            RemainingSpaceSpacer(remainingTextSpace, index)
        }
        scope.item {
            ItemWidthSpacer(itemWidth)
        }
    }
}
