@file:OptIn(ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import kotlin.math.roundToInt

/**
 * FantasyAppBar is a component that represents the top app bar in the Fantasy design system.
 * It has the same style as the built-in [TopAppBar] component, but with Fantasy styles applied.
 *
 * For collapsing top app bar behavior use the [FantasyCollapsingAppBar] with a scroll behavior
 * instance.
 *
 * @param title The title to be displayed in the [FantasyAppBar].
 * @param subtitle The subtitle to be displayed below the title of the [FantasyAppBar].
 * @param modifier The optional [Modifier] to be applied to this [FantasyAppBar].
 * @param icon Describes the navigation icon to be displayed at the start of the [FantasyAppBar]. The
 * [FantasyAppBarNavigationIcon] value will indicate the icon to be displayed. The default is BACK.
 * @param actions The optional actions to be displayed at the end of the [FantasyAppBar].
 * @param scrollBehavior The [TopAppBarScrollBehavior] that will control the scrolling behavior of the
 * [FantasyAppBar]. If you want a collapsing top app bar use the [FantasyCollapsingAppBar].
 * @param colors The [TopAppBarColors] to use for the [FantasyAppBar].
 * @param showDivider Show the divider at the bottom of the app bar.
 * @param onNavigationIconClicked the handler to call when clicking the navigation icon.
 */
@Composable
fun FantasyAppBar(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    icon: FantasyAppBarNavigationIcon = FantasyAppBarNavigationIcon.BACK,
    actions: @Composable RowScope.() -> Unit = { },
    scrollBehavior: TopAppBarScrollBehavior? = null,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = FantasyTheme.colors.surfacePrimary,
        scrolledContainerColor = FantasyTheme.colors.surfacePrimary,
        navigationIconContentColor = FantasyTheme.colors.iconPrimary,
        titleContentColor = FantasyTheme.colors.brandPrimary,
        actionIconContentColor = FantasyTheme.colors.iconPrimary
    ),
    showDivider: Boolean = true,
    onNavigationIconClicked: () -> Unit
) {
    // This when is exhaustive over the enum, so adding a FantasyAppBarNavigationIcon value fails
    // to compile here and in FantasyCollapsingAppBar until it is given a drawable.
    val navIconRes = when (icon) {
        FantasyAppBarNavigationIcon.BACK ->
            R.drawable.back

        FantasyAppBarNavigationIcon.CLOSE ->
            R.drawable.close

        FantasyAppBarNavigationIcon.LOBBY ->
            R.drawable.lobby
    }

    Column {
        TopAppBar(
            title = {
                ToolbarContent(title, subtitle)
            },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = onNavigationIconClicked) {
                    Icon(
                        painterResource(navIconRes),
                        contentDescription = "Navigation Icon"
                    )
                }
            },
            actions = actions,
            windowInsets = TopAppBarDefaults.windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior
        )

        // When false, nothing is drawn beneath the bar, so callers can supply their own separator.
        if (showDivider) {
            FantasyDivider()
        }
    }
}

/**
 * FantasyCollapsingAppBar is a component that represents the top app bar in the Fantasy design system
 * that uses a [TopAppBarScrollBehavior] to implement a scrolling top app bar.
 *
 * @param title The title to be displayed in the [FantasyAppBar].
 * @param subtitle The subtitle to be displayed below the title of the [FantasyAppBar].
 * @param icon Describes the navigation icon to be displayed at the start of the [FantasyAppBar]. The
 * [FantasyAppBarNavigationIcon] value will indicate the icon to be displayed. The default is BACK.
 * @param actions The optional actions to be displayed at the end of the [FantasyAppBar].
 * @param scrollBehavior The [TopAppBarScrollBehavior] that will control the scrolling behavior of the
 * [FantasyAppBar].
 * @param onNavigationIconClicked the handler to call when clicking the navigation icon.
 */
@Composable
fun FantasyCollapsingAppBar(
    title: String,
    subtitle: String? = null,
    icon: FantasyAppBarNavigationIcon = FantasyAppBarNavigationIcon.BACK,
    actions: @Composable RowScope.() -> Unit = { },
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigationIconClicked: () -> Unit
) {
    // The container and scrolled container colors are the same, so the bar's background does not
    // change while it scrolls under content.
    val collapsingBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = FantasyTheme.colors.surfacePrimary,
        scrolledContainerColor = FantasyTheme.colors.surfacePrimary,
        navigationIconContentColor = FantasyTheme.colors.iconPrimary,
        titleContentColor = FantasyTheme.colors.brandPrimary,
        actionIconContentColor = FantasyTheme.colors.iconPrimary
    )

    val navIconRes = when (icon) {
        FantasyAppBarNavigationIcon.BACK ->
            R.drawable.back

        FantasyAppBarNavigationIcon.CLOSE ->
            R.drawable.close

        FantasyAppBarNavigationIcon.LOBBY ->
            R.drawable.lobby
    }

    // The collapsible height in pixels for the current density. At density 3 this is 132px.
    val collapsibleMaxHeightPx = with(LocalDensity.current) { 44.dp.toPx() }

    SideEffect {
        // The state clamps heightOffset to between this limit and zero, so the large-title region
        // can shrink by exactly 44dp. The value is compared first so that state is written only
        // when the density changes. It is set in a SideEffect because composition must not write
        // state.
        if (scrollBehavior.state.heightOffsetLimit != -collapsibleMaxHeightPx) {
            scrollBehavior.state.heightOffsetLimit = -collapsibleMaxHeightPx
        }
    }

    // -1 is only the starting value. Every measure pass writes this before the value is read.
    val heightPx = remember { mutableFloatStateOf(-1f) }
    val collapsedAlpha by remember {
        derivedStateOf {
            // collapsedFraction runs from 0 to 1. A fraction of 0.75 gives alpha 0.5 and full
            // collapse gives 1. Both alphas are 0 at exactly 0.5, so the small and large titles
            // are never visible together.
            val value = scrollBehavior.state.collapsedFraction
            // Make the collapsed content appear when it's collapsed more than 50%.
            if (value > 0.5f) {
                (2 * value - 1)
            } else 0f
        }
    }
    val expandedAlpha by remember {
        derivedStateOf {
            // A fraction of 0.25 gives alpha 0.5, and the large title is fully hidden from 0.5
            // onward.
            val value = scrollBehavior.state.collapsedFraction
            // Fade out the expanded content while it's collapsed less than 50%.
            if (value < 0.5f) {
                (1 - 2 * value)
            } else 0f
        }
    }

    // heightOffset is read during measure, so scrolling re-measures this layout without
    // recomposing it. The keys rebuild the policy when the density or the scroll behavior instance
    // changes, so it never keeps a stale value.
    val measurePolicy = remember(collapsibleMaxHeightPx, scrollBehavior) {
        MeasurePolicy { measurables, constraints ->
            val collapsingMeasurable = measurables.first { it.layoutId == "collapsing_content" }
            val collapsingPlaceable = collapsingMeasurable.measure(constraints)

            // The bar's height will be capped at the max height
            heightPx.floatValue = (collapsibleMaxHeightPx + scrollBehavior.state.heightOffset)
            val collapsing = heightPx.floatValue.roundToInt()

            // The layout's height follows the current height offset, and the content is
            // aligned to its bottom so it slides out of view as the bar collapses.
            layout(constraints.maxWidth, collapsing) {
                // When the region is shorter than the title block, y goes negative, so the block's
                // top moves up while its bottom stays on the region's bottom edge.
                collapsingPlaceable.placeRelative(0, collapsing - collapsingPlaceable.height)
            }
        }
    }

    Box {
        Column(modifier = Modifier.background(FantasyTheme.colors.surfacePrimary)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FantasyTheme.colors.surfacePrimary)
                    .windowInsetsPadding(TopAppBarDefaults.windowInsets),
                contentAlignment = Alignment.Center
            ) {
                // No scroll behavior is passed, so this bar keeps its height. Only the large title
                // region below collapses, and this small title fades in through collapsedAlpha.
                TopAppBar(
                    title = {
                        Box(Modifier.graphicsLayer { alpha = collapsedAlpha }) {
                            ToolbarContent(title, subtitle)
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onNavigationIconClicked) {
                            Icon(
                                painterResource(navIconRes),
                                contentDescription = "Navigation Icon"
                            )
                        }
                    },
                    actions = actions,
                    colors = collapsingBarColors
                )
            }

            Layout(
                content = {
                    // Collapsing top app bar content
                    Box(Modifier.layoutId("collapsing_content")) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp)
                                .graphicsLayer { alpha = expandedAlpha }
                        ) {
                            Text(
                                text = title,
                                color = FantasyTheme.colors.brandPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = FantasyTheme.typography.largeTitle2
                            )
                        }
                    }
                },
                measurePolicy = measurePolicy
            )

            // Divider beneath the top app bar when collapsed
            Box(Modifier.graphicsLayer { alpha = collapsedAlpha }) {
                FantasyDivider()
            }
        }
    }
}

/**
 * Displays a column with the title and optional subtitle in the app bar.
 */
@Composable
private fun ToolbarContent(title: String, subtitle: String? = null) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp)) {
        Text(
            text = title,
            color = FantasyTheme.colors.brandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.title2
        )

        // A null subtitle leaves a single title line.
        subtitle?.let {
            Text(
                text = subtitle,
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.subtitle2
            )
        }
    }
}

/**
 * Preview for basic usage of [FantasyAppBar], using the BACK icon display.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun FantasyAppBarPreview() {
    FantasyTheme {
        Column {
            FantasyAppBar(
                title = "Upcoming Game",
                modifier = Modifier.height(80.dp),
                icon = FantasyAppBarNavigationIcon.BACK,
                actions = {
                    IconButton(onClick = { }) {
                        Icon(
                            painterResource(R.drawable.help),
                            contentDescription = "Settings"
                        )
                    }
                },
                onNavigationIconClicked = {
                    TODO()
                }
            )
        }
    }
}

/**
 * Preview for basic usage of [FantasyCollapsingAppBar].
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun FantasyAppCollapsibleBarPreview() {
    FantasyTheme {
        // Nothing scrolls in the preview, so collapsedFraction stays 0 and only the expanded large
        // title is visible.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        Column {
            FantasyCollapsingAppBar(
                title = "Upcoming Game",
                subtitle = "This is a subtitle",
                icon = FantasyAppBarNavigationIcon.BACK,
                scrollBehavior = scrollBehavior
            ) {
            }
        }
    }
}
