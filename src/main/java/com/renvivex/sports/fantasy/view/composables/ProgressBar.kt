/*
 * Draws a 4dp-high progress bar from two stacked Boxes. A full-width track in the theme border
 * color sits underneath. A fill in the caller's color is drawn over it, and its width is the
 * progress fraction of the available width. Both layers use the same 8dp rounded shape, so the
 * fill's ends match the track's corners.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun ProgressBar(
    progress: Float,
    color: Color,
) {
    // The outer Box has no size modifier, so its width comes from the incoming constraints.
    // TopStart alignment makes the fill grow from the left edge over the track.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(
                    shape = RoundedCornerShape(8.dp),
                    color = FantasyTheme.colors.border,
                )
        )

        // The fill width is progress times the available width. For example, 0.3f on a 200dp-wide
        // parent gives a 60dp fill over the 200dp track.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(4.dp)
                .background(
                    shape = RoundedCornerShape(8.dp),
                    color = color,
                )
        )
    }
}

@Preview
@Composable
fun ProgressBarPreview() {
    FantasyTheme {
        ProgressBar(0.3f, Color.Red)
    }
}
