package com.renvivex.sports.fantasy.view.composables

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Masks the content with [mask] drawn at [x], [y] and sized [width] x [height]. With [invert] the
 * mask's opaque pixels cut the content out (a notch for a badge); without it only the content under
 * the mask is kept.
 */
fun Modifier.imageMask(
    mask: ImageBitmap,
    width: Dp,
    height: Dp,
    x: Dp,
    y: Dp,
    invert: Boolean = false,
): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawImage(
            image = mask,
            dstOffset = IntOffset(x.roundToPx(), y.roundToPx()),
            dstSize = IntSize(width.roundToPx(), height.roundToPx()),
            blendMode = if (invert) BlendMode.DstOut else BlendMode.DstIn
        )
    }
