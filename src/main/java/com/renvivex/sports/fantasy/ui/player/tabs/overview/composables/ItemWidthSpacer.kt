/*
 * Emits an empty horizontal gap exactly one item width wide, for use as a lazy list item.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyItemScope.ItemWidthSpacer(
    itemWidth: Dp
) {
    // Only the width is set from itemWidth; no height is given.
    Spacer(
        modifier = Modifier.width(width = itemWidth)
    )
}
