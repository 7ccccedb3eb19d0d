/*
 * Draws fantasy bar charts in Compose. calculateBarHeights turns values into Dp heights, and
 * FantasyBarGraphRowItem stacks a label, a rounded bar with a gradient overlay, a baseline and an
 * axis caption in one column. barGraphPreviewContent then lays these columns side by side in a
 * row. The bar part and the axis part use the same min/max width constraint, so captions line up
 * under their bars, and an optional 1dp divider on the right is matched by a 1dp spacer below it.
 * The preview functions feed fixed values through this same path.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_destructive_default
import com.renvivex.sports.fantasy.compose.ucp_white_alpha_35

/**
 * Default for both minWidth and maxWidth, so unless overridden each column slot is exactly 48dp
 * wide while the bar inside it is drawn 32dp wide.
 */
private val DefaultBarWidth = 48.dp

@Composable
fun FantasyBarWithOverlay(color: Color, height: Dp, width: Dp, cornerRadius: Dp){
    // Gradient runs from transparent at the top to ucp_white_alpha_35 at the bottom; it is drawn
    // with BlendMode.Overlay over the solid fill, so it tints the bar's colour rather than hiding
    // it.
    val doubleBarOverlay = Brush.verticalGradient(
        listOf(Color.Transparent, ucp_white_alpha_35)
    )
    val density = LocalDensity.current
    // Converted once outside the draw lambda; barSize equals the size the Canvas modifier sets, so
    // both rounded rects fill the canvas exactly.
    val cornerInPx = with(density) { cornerRadius.toPx() }
    val barSize = with(density) { DpSize(width, height).toSize() }

    Canvas(
        modifier = Modifier
            .width(width)
            .height(height)
    ) {
        drawRoundRect(
            color = color,
            size = barSize,
            cornerRadius = CornerRadius(cornerInPx, cornerInPx)
        )

        // Uses the same size and corners as the fill so the overlay stays inside the same rounded
        // shape.
        drawRoundRect(
            brush = doubleBarOverlay,
            size = barSize,
            cornerRadius = CornerRadius(cornerInPx, cornerInPx),
            blendMode = BlendMode.Overlay,
        )
    }
}

@Composable
fun FantasyBarGraphRowItem(
    color: Color,
    height: Dp,
    showDivider: Boolean,
    minWidth: Dp = DefaultBarWidth,
    maxWidth: Dp = DefaultBarWidth,
    label: @Composable () -> Unit,
    axis: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keeps widthIn from getting an inverted range when maxWidth is below minWidth; for example,
    // min 48dp and max 40dp becomes 48..48.
    val effectiveMax = maxOf(minWidth, maxWidth)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives this row all the column height left after the axis row, and
        // Alignment.Bottom pins bars of different heights to a shared baseline.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Bottom) {
            Column(
                modifier = Modifier.widthIn(min = minWidth, max = effectiveMax),
                horizontalAlignment = Alignment.CenterHorizontally) {
                label()
                // Bar width and corner radius are fixed here, independent of minWidth/maxWidth;
                // the centered column places the bar in the middle of a wider slot.
                FantasyBarWithOverlay(color, height, 32.dp, 6.dp)
                // 1dp baseline spanning the whole slot width under the bar.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(FantasyTheme.colors.border)
                )
            }
            // Divider fills the row height and fades in from transparent at the top.
            if (showDivider) {
                val dividerBrush = Brush.verticalGradient(
                        listOf(Color.Transparent, FantasyTheme.colors.chartDividers)
                )
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(dividerBrush))
            }
            }
        Row(verticalAlignment = Alignment.Top) {
            // Axis row with same width behavior for proper alignment
            Box(
                modifier = Modifier.widthIn(min = minWidth, max = effectiveMax),
                contentAlignment = Alignment.TopStart
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    axis()
                }
            }
            // Spacer keeps the axis row as wide as the bar row when a divider is shown, so each
            // caption stays under its own bar.
            if (showDivider) {
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
fun FantasyBarWithOverlayPreview() {
    FantasyTheme {
        FantasyBarWithOverlay(
            color = ucp_destructive_default,
            height = 100.dp,
            width = 32.dp,
            cornerRadius = 8.dp
        )
    }
}

@Composable
fun FantasyBarGraphLegendPreview(){
    FantasyTheme{
        Row(horizontalArrangement = Arrangement.SpaceEvenly){
            Text("1 Bar")
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp)
                    .background(FantasyTheme.colors.destructive)
            )
            Text("2 Bar")
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp)
                    .background(FantasyTheme.colors.chartGridLines)
            )
            Text("3 Bar")
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp)
                    .background(FantasyTheme.colors.chartDividers)
            )
        }
    }
}

@Composable
fun FantasyBarGraphRowItemPreview() {
    FantasyTheme {
        FantasyBarGraphRowItem(
            modifier = Modifier,
            color = FantasyTheme.colors.success,
            height = 80.dp,
            showDivider = false,
            label = { Text("12.5") },
            axis = { Text("VALUE")}
        )
    }
}

@Composable
fun FantasyBarGraphPreview(){
    val values= listOf(14.3f,7.3f,4.4f)
    val maxHeight= 144.dp
    val minHeight=4.dp
    // With max 14.3 mapped to 144dp, 7.3 gives 144 × 7.3 / 14.3 ≈ 73.5dp and 4.4 gives ≈ 44.3dp;
    // none fall below 4dp.
    val barHeights = calculateBarHeights(values, minHeight, maxHeight)
    val density = LocalDensity.current
    FantasyTheme(){
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Six shares for three values, so the bars together take half the available width.
            barGraphPreviewContent(values, density, 6, barHeights)
        }
    }


}

fun calculateBarHeights(values: List<Float>, minBarHeight: Dp, maxBarHeight: Dp) : List<Dp> {
    // Null on an empty list, which sends it to the else branch; that loop adds nothing, so an
    // empty list is returned.
    val maxValue = values.maxOrNull()
    val barHeights = mutableListOf<Dp>()
    // A zero or negative maximum would divide by zero or flip the scale, so in that case every bar
    // gets minBarHeight.
    if(maxValue!=null && !(maxValue <= 0f)){

        values.forEach { value ->
            val calculatedHeight = maxBarHeight * (value / maxValue)
            // Lifts tiny and negative heights to minBarHeight so every value still shows; with
            // 144dp max and 4dp min, any value under 1/36 of the maximum gets 4dp.
            val finalHeight = if (calculatedHeight <= minBarHeight) minBarHeight else calculatedHeight
            barHeights.add(finalHeight)
        }
    } else {
        values.forEach { _ ->
            barHeights.add(minBarHeight)
        }

    }
    return barHeights
}

/**
 * The bars of the previews side by side, each as wide as one of [maxBars] equal shares of the
 * available width, colored like the legend preview (destructive, grid lines, dividers, repeating).
 */
@Composable
private fun BoxWithConstraintsScope.barGraphPreviewContent(
    values: List<Float>,
    density: Density,
    maxBars: Int,
    barHeights: List<Dp>
) {
    // Whole pixels, so the shares add up without gaps.
    val barWidth = with(density) { (maxWidth / maxBars).roundToPx().toDp() }
    val colors = listOf(
        FantasyTheme.colors.destructive,
        FantasyTheme.colors.chartGridLines,
        FantasyTheme.colors.chartDividers
    )
    // Tallest bar plus 48dp leaves room for label and axis text; with no values the row falls back
    // to 48dp.
    Row(modifier = Modifier.height(barHeights.maxOrNull()?.plus(48.dp) ?: 48.dp)) {
        // Colors cycle every three bars through index modulo colors.size, and a divider goes
        // between bars but not after the last one.
        values.forEachIndexed { index, value ->
            FantasyBarGraphRowItem(
                color = colors[index % colors.size],
                height = barHeights[index],
                showDivider = index < values.lastIndex,
                minWidth = barWidth,
                maxWidth = barWidth,
                label = { Text(value.toString()) },
                axis = { Text("BAR ${index + 1}") }
            )
        }
    }
}
