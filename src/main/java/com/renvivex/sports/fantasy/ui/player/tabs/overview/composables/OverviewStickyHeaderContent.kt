/*
 * Shows a section's period label as a sticky header and, when the label is first measured, records
 * how much of the item width it leaves free. The value goes into the shared remainingTextSpace map
 * under the section index. The spacer that follows the header reads it from there.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7Games

@Composable
fun LazyItemScope.OverviewStickyHeaderContent(
    remainingTextSpace: MutableMap<Int, Dp>,
    index: Int,
    density: Density,
    next7Games: List<Next7Games>,
    itemWidth: Dp
) {
    val modifier = Modifier.padding(start = 16.dp)
    // next7Games must hold an entry at index, or reading its period throws before anything is
    // drawn.
    Text(
        text = next7Games[index].period,
        modifier = modifier.onSizeChanged {
            recordRemainingWidth(
                remainingTextSpace,
                index,
                density,
                itemWidth,
                it
            )
        },
        color = FantasyTheme.colors.textSecondary,
        style = FantasyTheme.typography.title6
    )
}

// Stores, once per section, how much of the item width is left beside the measured label
private fun recordRemainingWidth(
    remainingTextSpace: MutableMap<Int, Dp>,
    index: Int,
    density: Density,
    itemWidth: Dp,
    intSize: IntSize
) {
    val recorded = remainingTextSpace[index]
    // Only the first measurement per index is kept, so later resizes of the label leave the stored
    // gap unchanged; for example, itemWidth 120.dp and a label of 300px at density 3 (100.dp)
    // store 20.dp.
    if (recorded == null) {
        val textWidth = with(density) { intSize.width.toDp() }
        remainingTextSpace[index] = itemWidth - textWidth
    }
}
