/*
 * Lays out a scrolling tab row with SubcomposeLayout in three passes. The tabs are measured and
 * placed first. Their recorded positions are then handed to the divider and indicator slots. After
 * that, ScrollableTabData may scroll the row so the selected tab sits near the middle. The
 * indicator and the auto-scroll both depend on positions known only after the tabs are placed,
 * which is why they are composed inside the placement block. ScrollableTabData keeps the last
 * selected index between layouts, so scrolling happens only when the selection changes.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Where a tab sits in its row: [left] edge and [width].
 */
@Immutable
class TabPosition internal constructor(val left: Dp, val width: Dp) {
    /**
     * The right edge is derived each time from left plus width, so the two stored values cannot
     * disagree.
     */
    val right: Dp get() = left + width
}

/**
 * A horizontally scrolling row of tabs, each as wide as its content. [height] is the row's minimum
 * height. The indicator is drawn over the tabs with their positions; when the selection changes the
 * row scrolls so the selected tab is centred where it can be.
 */
@Composable
fun FantasyScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = TabRowDefaults.containerColor,
    contentColor: Color = TabRowDefaults.contentColor,
    height: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.Indicator(
            with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) }
        )
    },
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = backgroundColor, contentColor = contentColor) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keying remember on the scroll state and the scope keeps the remembered selection across
        // recompositions; a new state or scope builds a fresh object, which scrolls again on its
        // next layout.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState = scrollState, coroutineScope = coroutineScope)
        }
        // horizontalScroll measures its content with unbounded width, so the tabs below take their
        // own widths rather than sharing the screen width.
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
                .heightIn(min = height)
        ) { constraints ->
            val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
            // The row is as tall as the tallest tab's intrinsic height, but never below the
            // minimum coming from heightIn.
            val layoutHeight = tabMeasurables.fold(0) { current, measurable ->
                maxOf(current, measurable.maxIntrinsicHeight(Constraints.Infinity))
            }.coerceAtLeast(constraints.minHeight)
            // Pinning min and max height to the row height makes every tab the same height so they
            // line up.
            val tabConstraints = constraints.copy(minWidth = 0, minHeight = layoutHeight, maxHeight = layoutHeight)
            val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
            // The total of the tab widths can exceed the viewport, and that overflow is the
            // distance the row can scroll.
            val layoutWidth = tabPlaceables.sumOf { it.width }

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()
                // With tab widths of 80, 120 and 100 px, the lefts become 0, 80 and 200 and the
                // total width is 300.
                var left = 0
                tabPlaceables.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    tabPositions.add(TabPosition(left = left.toDp(), width = placeable.width.toDp()))
                    left += placeable.width
                }

                // The divider is forced to the full content width and sits on the bottom edge,
                // under the tabs.
                subcompose(TabSlots.Divider, divider).forEach {
                    val placeable = it.measure(
                        constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth)
                    )
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }

                // The indicator gets the whole row as fixed constraints, so it positions itself
                // using the tab positions it receives.
                subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                // This runs on every layout pass; ScrollableTabData decides whether anything needs
                // to move.
                scrollableTabData.onLaidOut(
                    density = this@SubcomposeLayout,
                    tabPositions = tabPositions,
                    selectedTab = selectedTabIndex
                )
            }
        }
    }
}

/**
 * Remembers the last selected tab so the row scrolls only when the selection changes.
 */
private class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Null at the start, so the first layout always runs the scroll check.
     */
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: androidx.compose.ui.unit.Density,
        tabPositions: List<TabPosition>,
        selectedTab: Int
    ) {
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab
            // getOrNull skips an index outside the list, which also guarantees that last() below
            // sees a non-empty list.
            tabPositions.getOrNull(selectedTab)?.let { position ->
                val target = with(density) {
                    // The viewport width is the content width minus the maximum scroll. With 1000
                    // px of tabs and a maxValue of 600, the viewport is 400; a tab at 500 that is
                    // 100 px wide has its centre at 550, so the target is 550 − 200 = 350, which
                    // lies inside 0..600.
                    val totalWidth = tabPositions.last().right.roundToPx()
                    val visibleWidth = totalWidth - scrollState.maxValue
                    val center = (position.left + position.width / 2).roundToPx()
                    (center - visibleWidth / 2).coerceIn(0, scrollState.maxValue.coerceAtLeast(0))
                }
                // No coroutine is started when the row is already at the target.
                if (scrollState.value != target) {
                    // Layout code cannot suspend, so the animated scroll runs in the composition's
                    // coroutine scope.
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            target,
                            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                        )
                    }
                }
            }
        }
    }
}
