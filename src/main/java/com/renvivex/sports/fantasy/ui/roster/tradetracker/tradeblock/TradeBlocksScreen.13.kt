package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.composables.getFootballPositionColor
import com.renvivex.sports.fantasy.view.composables.getFootballPositionGradientColors

@Composable
fun LargePositionPill(position: String, sport: String) {
    // Only the exact lowercase "football" gets position colors; any other sport gets the neutral
    // pill.
    if (sport == "football") {
        if (FantasyViewUtils.isFootballGradientPosition(position)) {
            val composeColors = getFootballPositionGradientColors(position)
            // SweepGradient is an android.graphics shader, so it needs ARGB ints rather than
            // Compose Colors.
            val androidColors = composeColors.map { it.toArgb() }
            // When not null, these stops must have one entry per color, or SweepGradient throws;
            // null spreads the colors evenly.
            val positions = FantasyViewUtils.getFootballGradientPositions(position)
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                    .background(
                        brush = object : ShaderBrush() {
                            // This runs with the pill's drawn size, so the sweep center always
                            // follows the measured box.
                            override fun createShader(size: Size): Shader {
                                val centerX = size.center.x
                                val centerY = size.center.y
                                return SweepGradient(
                                    centerX, centerY,
                                    androidColors.toIntArray(),
                                    positions
                                ).also { shader ->
                                    // Rotate the sweep a quarter turn around the pill's center
                                    val matrix = Matrix()
                                    // A sweep starts at three o'clock; the 90° turn moves its seam
                                    // to the bottom. Without the center pivot, the rotation would
                                    // push the gradient off the pill.
                                    matrix.postRotate(90f, centerX, centerY)
                                    shader.setLocalMatrix(matrix)
                                }
                            }
                        },
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = position,
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.surfacePrimary
                )
            }
        } else {
            val bgColor = getFootballPositionColor(position)
            // Same minimum size, shape and padding as the gradient pill, so both kinds line up in
            // a row.
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                    .background(bgColor, RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = position,
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.surfacePrimary
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
                .background(FantasyTheme.colors.iconBackgroundSecondary, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The neutral background uses textPrimary, not surfacePrimary as on the colored pills.
            Text(
                text = position,
                style = FantasyTheme.typography.table75Medium,
                color = FantasyTheme.colors.textPrimary
            )
        }
    }
}

@Composable
fun TeamRowSectionHeader(title: String) {
    Text(
        text = title,
        style = FantasyTheme.typography.detail75MediumCondensed,
        color = FantasyTheme.colors.textSecondary,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}
