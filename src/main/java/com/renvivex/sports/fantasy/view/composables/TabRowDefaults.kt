package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

object TabRowDefaults {
    /**
     * The default container color used for [TabRow].
     */
    val containerColor: Color
        /**
         * Read from the theme during composition, so the row color follows the current
         * FantasyTheme.
         */
        @Composable get() = FantasyTheme.colors.dynamicToolbarBackground

    /**
     * The default content color for a Tab within in this [TabRow].
     */
    val contentColor: Color
        @Composable get() = FantasyTheme.colors.dynamicTextPrimary

    /**
     * The default indicator implementation provided for tabs. This fills the width of
     * the tab, with a height of 4.dp, and a fixed [color].
     *
     * @param height the height of the Indicator line
     * @param color the color of the Indicator line
     */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = 4.dp,
        color: Color = Color.White
    ) {
        // Because the caller's modifier comes first, a width it sets (such as from
        // tabIndicatorOffset) limits fillMaxWidth.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(color)
        )
    }

    /**
     * A [TabRow] indicator modifier that animates its width to [currentTabPosition], and its offset
     * to [currentTabPosition].left.
     *
     * @param currentTabPosition [TabPosition] of the currently selected tab
     */
    fun Modifier.tabIndicatorOffset(
        currentTabPosition: TabPosition
    ): Modifier = composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and offset use the same 250 ms FastOutSlowIn tween so they finish together. For
        // example, moving from a 90dp tab at 0dp to a 120dp tab at 90dp moves both values over the
        // same 250 ms.
        val indicatorWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        // The indicator spans the full row and is pinned to its bottom-start corner, so the offset
        // counts from the row's left edge.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(indicatorWidth)
    }
}
