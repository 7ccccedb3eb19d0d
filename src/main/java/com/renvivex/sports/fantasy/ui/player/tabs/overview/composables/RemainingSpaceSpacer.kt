/*
 * Emits a horizontal gap as wide as the leftover space recorded for this section index, so the
 * next item lines up after the header label.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.RemainingSpaceSpacer(
    remainingTextSpace: Map<Int, Dp>,
    index: Int
) {
    // Width is 0.dp until the header has recorded a value for this index.
    Spacer(
        modifier = Modifier.width(
            width = remainingTextSpace[index] ?: 0.dp
        )
    )
}
