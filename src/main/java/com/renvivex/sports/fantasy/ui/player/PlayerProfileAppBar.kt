/*
 * Builds a collapsing profile header: a top app bar row sits above a custom Layout whose height
 * follows the scroll behavior's height offset. The Layout's measure block writes the current
 * height into the shared heightPx state. The three FadeVisibility blocks read that state to pick
 * what shows: the overlay before the first measure or near full height, the collapsed title below
 * the fade threshold, and the collapsible content at or above it. A SideEffect keeps the scroll
 * state's offset limit equal to the negative max height.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

import com.renvivex.sports.fantasy.view.composables.FadeVisibility

@Composable
internal fun PlayerProfileAppBar(topBarOverlay: @Composable (() -> Unit), topBarContentCollapsed: @Composable (() -> Unit), collapsibleContent: @Composable (() -> Unit), navigationIcon: @Composable (() -> Unit), actions: @Composable (RowScope.() -> Unit), containerColor: Color, iconColor: Color, titleColor: Color, scrollBehavior: TopAppBarScrollBehavior?, maxAppHeight: Dp, fadeThreshold: Dp, fadeInDistance: Dp, collapsedHeight: Dp = 0.dp) {
    // Declared as vars so the density block below can assign them.
    var maxHeightPx = 0f
    var fadeThresholdPx = 0f
    var collapsedHeightPx = 0f
    val fadeInDistancePx: Float
    with(LocalDensity.current) {
        maxHeightPx = maxAppHeight.toPx()
        collapsedHeightPx = collapsedHeight.toPx()
        fadeThresholdPx = fadeThreshold.toPx()
        fadeInDistancePx = fadeInDistance.toPx()
    }
    // Runs after each committed composition, so the offset limit tracks maxAppHeight and the
    // offset can range from 0 to -maxHeightPx; it only writes when the value differs.
    SideEffect {
        if (scrollBehavior?.state?.heightOffsetLimit != -maxHeightPx) {
            scrollBehavior?.state?.heightOffsetLimit = -maxHeightPx
        }
    }
    // -1 marks "not measured yet"; the measure block overwrites it, and reads during composition
    // recompose when it changes.
    var heightPx by remember { mutableFloatStateOf(-1f) }
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(color = containerColor)
                .zIndex(2f)
                .windowInsetsPadding(TopAppBarDefaults.windowInsets), contentAlignment = Alignment.Center) {
                TopAppBar(title = {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
                        // Shown only after measuring and below the threshold, e.g. threshold
                        // 100px, height 80px gives visible.
                        val isVisible = heightPx >= 0f && heightPx < fadeThresholdPx
                        FadeVisibility(isVisible) {
                            topBarContentCollapsed()
                        }
                    }
                }, navigationIcon = navigationIcon, actions = actions, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, scrolledContainerColor = Color.Transparent, navigationIconContentColor = iconColor, titleContentColor = titleColor, actionIconContentColor = iconColor))
                // With max 600px and distance 50px, a height of 560px leaves 40 < 50, so the
                // overlay still shows.
                val isVisible = heightPx < 0f || maxHeightPx - heightPx < fadeInDistancePx
                FadeVisibility(isVisible) {
                    topBarOverlay()
                }
            }
            Layout(content = {
                Box(modifier = Modifier.layoutId("collapsing_content"), contentAlignment = Alignment.TopStart) {
                    // Exact complement of the collapsed-title condition, so the title and this
                    // content are never requested visible at the same time.
                    val isVisible = heightPx < 0f || heightPx >= fadeThresholdPx
                    FadeVisibility(isVisible) {
                        // Starts the content below a gap equal to the collapsed height.
                        Box(modifier = Modifier.padding(top = collapsedHeight)) {
                            collapsibleContent()
                        }
                    }
                }
            }) { measurables, constraints ->
                // Shrinks the collapsing content with the scroll offset, never below the collapsed height
                val placeable = measurables.first { it.layoutId == "collapsing_content" }
                    .measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                // Without a scroll behavior the offset is 0 and the header stays at full height.
                val heightOffset = scrollBehavior?.state?.heightOffset ?: 0f
                // Example: max 600px, offset -450px, collapsed 200px gives 150, raised to 200;
                // with the default 0dp it can shrink to 0.
                heightPx = (maxHeightPx + heightOffset).coerceAtLeast(collapsedHeightPx)
                // The child was measured with unbounded height and keeps its full size, while only
                // the reported height shrinks; that pulls the following content up.
                layout(constraints.maxWidth, heightPx.roundToInt()) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
