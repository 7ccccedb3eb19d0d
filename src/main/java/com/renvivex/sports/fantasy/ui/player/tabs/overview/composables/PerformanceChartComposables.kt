/*
 * Draws a player's performance as a titled bar chart in Compose: a header row with a legend, then
 * a horizontally scrolling row of bars, one bar per period. PerformanceChart picks the bar color
 * once and passes it to both the header and the bars, so the actual-points swatch matches the
 * actual-points bars. Projected entries use the theme's chartProj color in both places. The caller
 * owns the scroll state and a one-shot scroll flag; the content reads the flag during composition,
 * asks for a scroll to the current period, then calls back so the caller can clear it. The
 * file-level opt-in covers the GlideImage call used for team logos.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_blue_60
import com.renvivex.sports.fantasy.ui.player.tabs.overview.LegendItem
import com.renvivex.sports.fantasy.ui.player.tabs.overview.PerformanceChartItem
import com.renvivex.sports.fantasy.ui.player.tabs.overview.PerformanceChartViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasyBarGraphRowItem
import com.renvivex.sports.fantasy.view.composables.FantasyBarWithOverlay
import com.renvivex.sports.fantasy.view.composables.calculateBarHeights
import com.renvivex.sports.fantasy.view.composables.fromHex
import kotlin.math.roundToInt

/**
 * Holds no state of its own, so scroll position and the scroll-to-current flag survive
 * recomposition only through what the caller passes in.
 */
@Composable
fun PerformanceChart(
    chart: PerformanceChartViewItem,
    scrollState: LazyListState,
    shouldScrollToCurrentPeriod: () -> Boolean,
    onScrollToCurrentPeriod: () -> Unit
) {
    // A null barColorHex falls back to ucp_blue_60; the resolved color is shared by the legend and
    // the bars.
    val color = chart.barColorHex?.let { Color.fromHex(it) } ?: ucp_blue_60

    // Main chart column with header and content
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Chart header with title and legend
        PerformanceChartHeader(
            title = chart.title,
            legendItems = chart.legendItems,
            color = color
        )

        // Chart bars content
        PerformanceChartContent(
            items = chart.items,
            barColor = color,
            currentItemIndex = chart.currentItemIndex,
            sport = chart.sport,
            scrollState = scrollState,
            shouldScrollToCurrentPeriod = shouldScrollToCurrentPeriod,
            onScrollToCurrentPeriod = onScrollToCurrentPeriod
        )
    }
}

/**
 * One actual and one projected legend entry, so both swatch colors show in light and dark
 * previews.
 */
@Composable
@PreviewLightDark
fun PerformanceChartHeaderPreview() {
    FantasyTheme {
        PerformanceChartHeader(
            title = "Week Avg: 12.5",
            legendItems = listOf(
                LegendItem("Actual", false),
                LegendItem("Projected", true)
            ),
            color = ucp_blue_60
        )
    }
}

@Composable
fun PerformanceChartHeader(
    title: String,
    legendItems: List<LegendItem>,
    color: Color
) {
    // The title has weight(1f), so it takes whatever width the legend entries leave and pushes the
    // legend to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = FantasyTheme.typography.tableSectionTitle,
            color = FantasyTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A 12dp gap goes only between entries, never after the last; an empty legend list leaves
        // just the title and the 8dp spacer.
        legendItems.forEachIndexed { index, legendItem ->
            val chartColor = if (legendItem.isProjection) {
                FantasyTheme.colors.chartProj
            } else {
                color
            }
            ChartLegendItem(label = legendItem.label, color = chartColor)
            if (index < legendItems.size - 1) {
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}

@Composable
fun ChartLegendItem(label: String, color: Color) {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reuses the chart's bar drawing as a 12dp square swatch with 2dp corners, so the legend
        // looks like a miniature bar.
        FantasyBarWithOverlay(
            color = color,
            width = 12.dp,
            height = 12.dp,
            cornerRadius = 2.dp
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = label,
            style = FantasyTheme.typography.labelMedium,
            color = FantasyTheme.colors.textSecondary,
        )
    }
}

/**
 * Mixes actual, bye-week and projected periods, including a negative projection, with
 * currentItemIndex 2; the scroll flag stays false so the preview never scrolls.
 */
@Composable
@PreviewLightDark
fun PerformanceChartPreview() {
    FantasyTheme {
        PerformanceChartContent(
            items = listOf(
                PerformanceChartItem(
                    period = "W1",
                    points = 14f,
                    pointsLabel = "14.0",
                    isProjection = false,
                    opponentTeamAbbr = "BUF",
                ),
                PerformanceChartItem(
                    period = "W2",
                    points = 5f,
                    pointsLabel = "5.0",
                    isProjection = false,
                    opponentTeamAbbr = "NE",
                ),
                PerformanceChartItem(
                    period = "W3",
                    points = 18f,
                    pointsLabel = "18.0",
                    isProjection = false,
                    opponentTeamAbbr = "NYJ",
                ),
                PerformanceChartItem(period = "W10", points = 12f, pointsLabel = "12.0", isByeWeek = true),
                PerformanceChartItem(period = "W11", points = 5f, pointsLabel = "5.0", isProjection = true),
                PerformanceChartItem(period = "W12", points = -5f, pointsLabel = "-5.0", isProjection = true),
                PerformanceChartItem(period = "W13", points = 22f, pointsLabel = "22.0", isProjection = true),
                PerformanceChartItem(period = "W14", points = 10f, pointsLabel = "10.0", isProjection = true),
                PerformanceChartItem(period = "W15", points = 10f, pointsLabel = "10.0", isProjection = true),
                PerformanceChartItem(period = "W16", points = 10f, pointsLabel = "10.0", isProjection = true),
                PerformanceChartItem(period = "W17", points = 10f, pointsLabel = "10.0", isProjection = true),
            ),
            barColor = ucp_blue_60,
            currentItemIndex = 2,
            sport = "football",
            scrollState = rememberLazyListState(),
            shouldScrollToCurrentPeriod = { false },
            onScrollToCurrentPeriod = {}
        )
    }
}

@Composable
fun PerformanceChartContent(
    items: List<PerformanceChartItem>,
    barColor: Color,
    currentItemIndex: Int,
    sport: String?,
    scrollState: LazyListState,
    shouldScrollToCurrentPeriod: () -> Boolean,
    onScrollToCurrentPeriod: () -> Unit
) {
    // Keyed on items, so heights are recomputed only when the list changes, not on every
    // recomposition. The result is read as barHeights[i] alongside items, with bars scaled between
    // 4dp and 144dp.
    val barHeights = remember(items) {
        calculateBarHeights(
            values = items.map { it.points },
            minBarHeight = 4.dp,
            maxBarHeight = 144.dp
        )
    }
    val density = LocalDensity.current
    // Only the exact string "football" turns on the opponent axis; any other sport, or null, shows
    // just the period label.
    val showOpponent = sport == "football"

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Each pair of neighbouring bars has a 1dp divider, so n items need n - 1 dp of dividers.
        val totalDividerWidth = (items.size - 1).dp
        // The 32dp is the 16dp content padding on each side. For example, with maxWidth 360dp and
        // 5 items the result is (360 - 4 - 32) / 5 = 64.8dp per bar. With 11 items it is (360 - 10
        // - 32) / 11 ≈ 28.9dp, which is below the 48dp minimum, so the row scrolls.
        val maxWidthPerItem = (maxWidth - totalDividerWidth - 32.dp) / items.size
        val minWidthPerItem = 48.dp

        // This runs during composition, so onScrollToCurrentPeriod must make the predicate return
        // false afterwards. If it does not, every recomposition asks for the same scroll again.
        if (shouldScrollToCurrentPeriod()) {
            // Offset so the current period ends up centered in the visible width
            val halfScreenWidth = maxWidth / 2
            // The offset puts the current bar's centre at mid-width. It takes half the screen
            // width, minus the 16dp start padding, minus half of a 48dp bar. With maxWidth 360dp
            // that is 180 - 16 - 24 = 140dp. The centring is exact only when the bar is drawn at
            // minWidthPerItem.
            val half = 32.dp / 2
            val halfBar = minWidthPerItem / 2
            val pixelOffset = halfScreenWidth - half - halfBar
            val offsetPx = with(density) { pixelOffset.toPx() }.roundToInt()
            // requestScrollToItem does not suspend, so it can be called straight from composition.
            // The negative offset places the item that many pixels after the start of the list
            // rather than scrolling it past the start.
            scrollState.requestScrollToItem(currentItemIndex, -offsetPx)
            onScrollToCurrentPeriod()
        }

        // The extra 20dp matches the fixed 20dp opponent row that AxisOpponent adds above the
        // period label.
        val height = if (showOpponent) 224.dp else 204.dp
        // Bars
        LazyRow(
            modifier = Modifier
                .height(height)
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 32.dp / 2),
            reverseLayout = false,
            verticalAlignment = Alignment.Bottom
        ) {
            // Projected bars use chartProj and actual bars use barColor, matching the header
            // legend. The last bar gets no divider.
            itemsIndexed(items) { i, chartItem ->
                val chartColor = if (chartItem.isProjection) {
                    FantasyTheme.colors.chartProj
                } else {
                    barColor
                }
                FantasyBarGraphRowItem(
                    color = chartColor,
                    minWidth = minWidthPerItem,
                    maxWidth = maxWidthPerItem,
                    showDivider = i < (items.size - 1),
                    height = barHeights[i],
                    label = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Actual points use the bold caption and turn to the negative text
                            // color below zero. Projected points always use the medium secondary
                            // style, whatever their sign. Both labels are capped at 40dp wide.
                            if (!chartItem.isProjection) {
                                Text(
                                    text = chartItem.pointsLabel,
                                    modifier = Modifier
                                        .widthIn(min = 0.dp, max = 40.dp),
                                    style = FantasyTheme.typography.caption2Bold,
                                    color = if (chartItem.points < 0) {
                                        FantasyTheme.colors.textNegative
                                    } else {
                                        FantasyTheme.colors.textPrimary
                                    }
                                )
                            } else {
                                Text(
                                    text = chartItem.pointsLabel,
                                    modifier = Modifier
                                        .widthIn(min = 0.dp, max = 40.dp),
                                    style = FantasyTheme.typography.caption2Medium,
                                    color = FantasyTheme.colors.textSecondary
                                )
                            }
                            // Keeps a 4dp gap between the points label and the top of the bar.
                            Spacer(Modifier.height(4.dp))
                        }
                    },
                    axis = {
                        if (showOpponent) {
                            AxisOpponent(
                                period = chartItem.period,
                                opponentTeamAbbr = chartItem.opponentTeamAbbr,
                                isHomeGame = chartItem.isHomeGame,
                                isByeWeek = chartItem.isByeWeek,
                                sport = sport
                            )
                        } else {
                            AxisPeriod(period = chartItem.period)
                        }
                    }
                )
            }
        }
    }
}

/**
 * The axis used when the opponent axis is off: only the period, with 12dp of vertical padding to
 * match AxisOpponent's spacing.
 */
@Composable
fun AxisPeriod(period: String) {
    Box(modifier = Modifier.padding(vertical = 12.dp)) {
        Text(
            text = period,
            style = FantasyTheme.typography.caption2Medium,
            color = FantasyTheme.colors.textSecondary,
        )
    }
}

/**
 * Stacks an opponent line over the period label. The opponent line shows a bye marker, or a
 * home/away prefix followed by the opponent's logo.
 */
@Composable
fun AxisOpponent(
    period: String,
    opponentTeamAbbr: String,
    isHomeGame: Boolean,
    isByeWeek: Boolean,
    sport: String?
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row's height is fixed at 20dp, the same as the logo, so bye and non-bye bars keep
        // their period labels at the same height.
        Row(
            modifier = Modifier.height(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Bye is checked first, so isHomeGame is ignored in a bye week. Otherwise home games
            // get the "vs" string and away games the "at" string.
            val opponentText = when {
                isByeWeek -> stringResource(R.string.player_profile_perf_chart_bye)
                isHomeGame -> stringResource(R.string.player_profile_perf_chart_vs)
                else -> stringResource(R.string.player_profile_perf_chart_at)
            }

            // A bye shows only its text, at natural width, with no logo.
            if (isByeWeek) {
                Text(
                    modifier = Modifier,
                    text = opponentText,
                    style = FantasyTheme.typography.caption2Medium,
                    color = FantasyTheme.colors.textPrimary,
                )
            } else {
                // The prefix has a fixed 14dp width and is right-aligned, so the logos line up
                // across bars even when the "vs" and "at" strings differ in length.
                Text(
                    modifier = Modifier.width(14.dp),
                    text = opponentText,
                    style = FantasyTheme.typography.caption2Medium,
                    color = FantasyTheme.colors.textPrimary,
                    textAlign = TextAlign.End
                )
                Spacer(Modifier.width(2.dp))
                // The logo URL is built from the context, the sport and the opponent abbreviation,
                // and is drawn at 20dp to fill the fixed row height.
                GlideImage(
                    modifier = Modifier.size(20.dp),
                    model = FantasyDataUtils.getUrlForTeamLogo(context, sport, opponentTeamAbbr),
                    contentDescription = "Team Logo",
                )
            }
        }
        // The period label sits under the opponent line, centred by the column's horizontal
        // alignment.
        Text(
            text = period,
            style = FantasyTheme.typography.caption2Medium,
            color = FantasyTheme.colors.textSecondary,
        )
    }
}
