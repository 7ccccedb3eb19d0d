/*
 * Draws one legend row for a list index from a football performance trends entry, passing null
 * where the other legend rows pass a tint.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LegendTrendsItem(private val items: List<Any?>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        (items[index] as LeagueLegendFootballPerformanceTrends).apply {
            // Out-of-range indexes or other item types throw; size(32.dp) then padding(4.dp)
            // leaves 24dp (32 - 2×4) inside.
            LeagueLegendViewItem(
                iconRes,
                null,
                title,
                description,
                Modifier.size(32.dp).padding(4.dp)
            )
        }
    }
}
