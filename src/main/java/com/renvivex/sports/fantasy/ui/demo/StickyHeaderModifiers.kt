package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Pins the element at the start of its horizontally scrolling parent once scrolling would move it
 * past that edge, [spaceWidth] in from it, and draws it above the cells scrolling under it. Each
 * change between pinned and not pinned is reported with [contentDescription] as the key. With
 * [showFading] the pinned element is drawn slightly faded. [maxFadedCells] is how many of the
 * following cells the caller lets fade under the header; this modifier fades none.
 */
fun Modifier.horizontalStickyHeader(
    onStickyHeaderKeyChange: (id: String, stuck: Boolean) -> Unit,
    maxFadedCells: Int = 0,
    showFading: Boolean = true,
    contentDescription: String,
    spaceWidth: Dp = 0.dp,
): Modifier = composed {
    var stuck by remember { mutableStateOf(false) }
    var offset by remember { mutableFloatStateOf(0f) }
    val spacePx = with(LocalDensity.current) { spaceWidth.toPx() }
    this
        .semantics { this.contentDescription = contentDescription }
        .zIndex(1f)
        .onPlaced { coordinates ->
            val x = coordinates.positionInParent().x
            val nowStuck = x < spacePx
            offset = if (nowStuck) spacePx - x else 0f
            if (nowStuck != stuck) {
                stuck = nowStuck
                onStickyHeaderKeyChange(contentDescription, nowStuck)
            }
        }
        .graphicsLayer {
            translationX = offset
            alpha = if (showFading && stuck && maxFadedCells >= 0) 0.9f else 1f
        }
}

/**
 * Pins the element at the top of the window once it would scroll above it, and calls
 * [onStickyHeaderKeyChange] each time it becomes or stops being pinned. [description] is the
 * element's content description; [reference] names it for the caller and is not shown.
 */
fun Modifier.stickyHeader(
    onStickyHeaderKeyChange: () -> Unit,
    description: String,
    reference: String,
): Modifier = composed {
    var stuck by remember(reference) { mutableStateOf(false) }
    var offset by remember(reference) { mutableFloatStateOf(0f) }
    this
        .semantics { this.contentDescription = description }
        .zIndex(1f)
        .onPlaced { coordinates ->
            val y = coordinates.positionInWindow().y - offset
            val nowStuck = y < 0f
            offset = if (nowStuck) -y else 0f
            if (nowStuck != stuck) {
                stuck = nowStuck
                onStickyHeaderKeyChange()
            }
        }
        .graphicsLayer { translationY = offset }
}
