/*
 * Builds the rows and cells of a horizontally scrolling data table in Compose. Each row composable
 * takes a getter for a ScrollState and applies horizontalScroll with it, so rows given the same
 * state scroll together, while cells use fixed widths so their columns line up. DataTableScrollRow
 * scrolls all of its content, DataTableStickyColumnRow keeps a leading column fixed and fades in a
 * shadow once content scrolls under it, and DataTableFadeRow cross-fades a scrolling leading item
 * with a floating overlay at a scroll threshold. DataTableValueCell and DataTableHeaderCell map
 * the CellAlignment, CellThemeColor and CellThemeDecoration enums onto FantasyTheme styles.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import kotlin.math.max
import kotlin.math.min

/**
 * The plainest row: all of its content scrolls together, with no fixed column and no fade. The
 * opt-in is needed because LocalOverscrollConfiguration is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DataTableScrollRow(
    modifier: Modifier = Modifier,
    getScrollState: () -> ScrollState,
    content: @Composable () -> Unit,
) {
    // Providing null removes the overscroll effect, so the row stops hard at either end instead of
    // stretching or glowing past its edges.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Box(modifier) {
            // The content row is measured at its full width, and this box clips it and shifts it
            // by the scroll state's value.
            Box(Modifier.horizontalScroll(getScrollState())) {
                Row(
                    Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.Top,
                    content = { content() },
                )
            }
        }
    }
}

/**
 * A row with a leading column that stays put while the rest scrolls, plus a 4dp shadow at the
 * border whose opacity follows the scroll offset.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DataTableStickyColumnRow(
    modifier: Modifier = Modifier,
    getScrollState: () -> ScrollState,
    stickyColumnContent: @Composable () -> Unit,
    content: @Composable () -> Unit,) {
    val shadowSize = 8.dp
    // Converted to pixels because ScrollState.value is in pixels.
    val shadowSizePx = with(LocalDensity.current) { shadowSize.toPx() }
    // Start and end bound the range of scroll offsets over which the shadow fades in.
    val start = 0
    val end = shadowSizePx

    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // IntrinsicSize.Max sizes the row to its tallest child, which gives the fillMaxHeight
        // children below, the scrolling row and the shadow, a finite height to fill.
        Row(
            modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Composed outside the scroll container, so this column never moves horizontally.
            stickyColumnContent()

            // right side that scrolls
            Box(Modifier.fillMaxSize()) {
                // With CenterEnd, content narrower than the space left after the sticky column
                // sits at the end of that space.
                Box(
                    Modifier
                        .fillMaxSize()
                        .horizontalScroll(getScrollState()),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Row(
                        Modifier.wrapContentWidth().fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        content = { content() },
                    )
                }

                // shadow just to the right of the sticky column
                Box(
                    Modifier
                        .fillMaxHeight()
                        .graphicsLayer {
                            // the min position is 8dp because we want a gap before scrolling
                            val alpha = (getScrollState().value - end) / (start - end)
                            // With shadowSizePx 16, a scroll of 0 gives alpha 1 and a clamped
                            // value of 1, a scroll of 8 gives 0.5, and any scroll of 16 or more
                            // clamps to 0.
                            val alphaClamped = min(1f, max(0f, alpha))
                            // The shadow is invisible at rest, half visible at the midpoint and
                            // fully opaque past the range. Reading the scroll value inside
                            // graphicsLayer updates only the layer, so scrolling changes the
                            // shadow without recomposing the row.
                            this.alpha = 1f - alphaClamped
                        }
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    FantasyTheme.colors.dataTableVerticalShadow,
                                    Color.Transparent,
                                ),
                            )
                        )
                        .width(4.dp)
                )
            }
        }
    }
}

/**
 * A fixed-width cell showing a value with an optional one-line label above it. Both lines truncate
 * with an ellipsis instead of wrapping, so the cell's height does not grow with long text.
 */
@Composable
fun DataTableValueCell(value: String,
                       width: Dp,
                       alignment: CellAlignment = CellAlignment.ALIGN_END,
                       color: CellThemeColor = CellThemeColor.DEFAULT,
                       decoration: CellThemeDecoration = CellThemeDecoration.DEFAULT,
                       label: String? = null,) {
    // The column alignment positions both the label and the value within the fixed width.
    val columnAlignment: Alignment.Horizontal = when(alignment) {
        CellAlignment.ALIGN_START -> Alignment.Start
        CellAlignment.ALIGN_CENTER -> Alignment.CenterHorizontally
        CellAlignment.ALIGN_END -> Alignment.End
    }
    // ITALIC maps to the bold italic style, so both BOLD and ITALIC render bold; only DEFAULT uses
    // the medium weight.
    val subtextStyle = when (decoration) {
        CellThemeDecoration.BOLD -> FantasyTheme.typography.tableBody1Bold
        CellThemeDecoration.ITALIC -> FantasyTheme.typography.tableBody1BoldItalic
        CellThemeDecoration.DEFAULT -> FantasyTheme.typography.tableBody1Medium
    }
    // GREEN and RED map to the theme's positive and negative text colours, while the label keeps
    // textSecondary whatever colour is chosen.
    val textColor = when (color) {
        CellThemeColor.GREEN -> FantasyTheme.colors.textPositive
        CellThemeColor.RED -> FantasyTheme.colors.textNegative
        CellThemeColor.DEFAULT -> FantasyTheme.colors.textPrimary
    }
    Column(
        modifier = Modifier.width(width),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = columnAlignment,
    ) {
        // With a null label only the value is drawn, so the cell is one line shorter.
        if (label != null) {
            Text(
                text = label,
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.tableColumnLabel,
            )
        }
        Text(
            text = value,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = subtextStyle,
        )
    }
}

/**
 * A fixed-width header label in the secondary colour, with the same three alignment choices as
 * DataTableValueCell so a header can line up with the values under it.
 */
@Composable
fun DataTableHeaderCell(text: String,
                        width: Dp,
                        alignment: CellAlignment = CellAlignment.ALIGN_END,) {
    // A Box needs a two-axis Alignment, so each option here is also vertically centred.
    val boxAlignment: Alignment = when(alignment) {
        CellAlignment.ALIGN_START -> Alignment.CenterStart
        CellAlignment.ALIGN_CENTER -> Alignment.Center
        CellAlignment.ALIGN_END -> Alignment.CenterEnd
    }
    // The 8dp vertical padding gives the header its height beyond the text.
    Box(
        modifier = Modifier
            .width(width)
            .padding(vertical = 8.dp),
        contentAlignment = boxAlignment,
    ) {
        Text(
            text = text,
            color = FantasyTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.tableColumnLabel,
        )
    }
}

/**
 * A row whose leading item scrolls with the content and is swapped for a floating overlay once the
 * scroll offset reaches fadeWidth.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DataTableFadeRow(modifier: Modifier = Modifier,
                     getScrollState: () -> ScrollState,
                     fadeWidth: Dp,
                     fadeScrollContent: @Composable () -> Unit,
                     fadeOverlayContent: @Composable () -> Unit,
                     content: @Composable () -> Unit,) {
    val fadeWidthPx = with(LocalDensity.current) { fadeWidth.toPx() }
    // derivedStateOf makes readers change only when the comparison flips, not on every scrolled
    // pixel. For example, fadeWidth 100dp at density 2 is 200px, so offsets 0 to 199 give false
    // and offsets of 200 or more give true.
    val fadeContentIsVisible by remember {
        derivedStateOf { getScrollState().value >= fadeWidthPx }
    }
    // Both fades share this spec, so they run for 200ms, linearly and in step.
    val alphaAnimationSpec = tween<Float>(
        durationMillis = 200,
        delayMillis = 0,
        easing = LinearEasing,
    )
    // When fadeContentIsVisible is true the scrolling fade content animates to alpha 0; when it is
    // false the content returns to 1.
    val fadeContentAlpha by animateFloatAsState(
        targetValue = if (fadeContentIsVisible) 0f else 1f,
        animationSpec = alphaAnimationSpec
    )

    // The overlay uses the opposite targets, so at rest only one of the two is visible, and at the
    // threshold they cross-fade.
    val fadeOverlayAlpha by animateFloatAsState(
        targetValue = if (fadeContentIsVisible) 1f else 0f,
        animationSpec = alphaAnimationSpec
    )

    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // scrolling content
        Box(modifier) {
            // The fade content sits inside the scrolling row, so it moves off the leading edge as
            // the row scrolls.
            Box(Modifier.horizontalScroll(getScrollState())) {
                Row(
                    modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Alpha set through graphicsLayer leaves layout untouched, so hidden fade
                    // content keeps its width and content keeps its position.
                    Box(Modifier.graphicsLayer { this.alpha = fadeContentAlpha }) {
                        fadeScrollContent()
                    }
                    content()
                }
            }

            // floating items, shown when there is fading content just to the left of the cells
            Box(Modifier.graphicsLayer { this.alpha = fadeOverlayAlpha }) {
                // Drawn after the scrolling box in the same Box, so the overlay sits on top of the
                // row's start and does not move with scrolling.
                fadeOverlayContent()
            }
        }
    }
}

/**
 * Previews a right-aligned, red, bold value with a label above it.
 */
@Composable
@Preview
fun DataTableValueCellPreview() {
    FantasyTheme {
        DataTableValueCell(
            value = "100.6",
            width = 88.dp,
            alignment = CellAlignment.ALIGN_END,
            color = CellThemeColor.RED,
            decoration = CellThemeDecoration.BOLD,
            label = "4/10",
        )
    }
}

/**
 * Previews a right-aligned header label in a 48dp cell.
 */
@Composable
@Preview
fun DataTableHeaderCellPreview() {
    FantasyTheme {
        DataTableHeaderCell(
            text = "Text",
            width = 48.dp,
            alignment = CellAlignment.ALIGN_END,
        )
    }
}

/**
 * An example of how to display a sticky first column in a datatable.
 */
@Composable
@Preview
fun StickyColumnDataTablePreview() {
    FantasyTheme {
        // The state is remembered once and returned by the getter, so the row keeps its offset
        // across recompositions.
        val scrollState = rememberScrollState()
        DataTableStickyColumnRow(
            getScrollState = { scrollState },
            stickyColumnContent = {
                Text("First Column", Modifier.width(100.dp))
            }
        ) {
            Text("Text 1", Modifier.width(100.dp))
            // fillMaxHeight takes the row height set by IntrinsicSize.Max, which here is the
            // height of the text cells.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight()
                    .background(Color.LightGray)
            )
            Text("Text 2", Modifier.width(100.dp))
        }
    }
}

/**
 * An example of how to display fading content that's visible when highly scrolled, and overlaid
 * the next item when 0 scrolled.
 */
@Composable
@Preview
fun FadeDataTablePreview() {
    FantasyTheme {
        // Remembered for the same reason as in the sticky column preview.
        val scrollState = rememberScrollState()
        // With a fadeWidth of 100dp, the overlay replaces the fade content once the row has
        // scrolled by the fade content's width.
        DataTableFadeRow(
            getScrollState = { scrollState },
            fadeWidth = 100.dp,
            fadeScrollContent = {
                Text("Fade Content", Modifier.height(48.dp).width(100.dp))
            },
            fadeOverlayContent = {
                Text("Overlaid", Modifier.height(48.dp).width(100.dp))
            },
        ) {
            Text("Content 1", Modifier.width(100.dp))
            Text("Content 2", Modifier.width(100.dp))
        }
    }
}
