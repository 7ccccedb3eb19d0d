/*
 * Draws a player's quick-info block: a top row of primary label-over-value cells split by thin
 * vertical lines, and a bottom row of secondary label-beside-value cells joined into one bar with
 * rounded outer ends. OverviewQuickInfoSection reads both lists from QuickInfoViewItems and hands
 * each item's title and value to the cell composables. Cell widths come from a single shared
 * weight modifier. The preview feeds it the sample quickInfo value.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.tabs.overview.OverviewViewItem
import com.renvivex.sports.fantasy.ui.player.tabs.overview.QuickInfoViewItems

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun QuickInfoPreview() {
    FantasyTheme {
        OverviewQuickInfoSection(quickInfo = quickInfo)
    }
}

/**
 * Sample data used only by QuickInfoPreview, with three primary cells and two secondary cells.
 */
val quickInfo = QuickInfoViewItems(
    primary = listOf(
        OverviewViewItem("2024 PROJ", "XXX.X"),
        OverviewViewItem("2024 ECR", "QBX"),
        OverviewViewItem("ADP", "XX.X")
    ),
    secondary = listOf(
        OverviewViewItem("ROSTERED:", "XX%"),
        OverviewViewItem("START:", "XX%")
    )
)

@Composable
fun QuickInfoPrimaryItem(
    modifier: Modifier,
    label: String,
    value: String
) {
    // Fixed at 40dp, the same height as QuickInfoDividerLine, so that dividers and cells line up
    // in the bottom-aligned primary row.
    val height = 40.dp
    Column(
        modifier = modifier.height(height),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.labelMedium
        )
        Text(
            text = value,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title4
        )
    }
}

@Composable
fun QuickInfoSecondaryItem(
    modifier: Modifier,
    label: String,
    value: String
) {
    // The caller's modifier comes first in this chain, so any clip it carries runs before the
    // background, and the tertiary fill takes the rounded shape.
    val height = 32.dp
    Box(
        modifier = modifier
            .height(height)
            .background(FantasyTheme.colors.surfaceTertiary),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = value,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.body2Bold
            )
        }
    }
}

@Composable
fun QuickInfoDividerLine() {
    // The 8dp top and bottom padding inside 40dp leaves 24dp, which is exactly the height of the
    // line drawn below.
    val height = 40.dp
    Column(
        modifier = Modifier
            .height(height)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(FantasyTheme.colors.border)
        )
    }
}

@Composable
fun OverviewQuickInfoSection(quickInfo: QuickInfoViewItems) {
    Column(
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
        horizontalAlignment = Alignment.Start
    ) {
        // Built once in the column and passed to every primary and secondary cell, so all cells
        // get weight 1.
        val maxItemWidth = Modifier.weight(1f)

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            quickInfo.primary.forEachIndexed { index, item ->
                QuickInfoPrimaryItem(
                    modifier = maxItemWidth,
                    label = item.title,
                    value = item.value
                )

                // A divider goes only between cells: with three items, indices 0 and 1 each add
                // one, giving two lines and none after the last cell.
                val lastIndex = quickInfo.primary.size - 1
                if (index < lastIndex) {
                    QuickInfoDividerLine()
                }
            }
        }

        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)) {
            // For an empty list this is -1, but forEachIndexed never runs, so it is never
            // compared.
            val lastIndex = quickInfo.secondary.size - 1
            quickInfo.secondary.forEachIndexed { index, item ->
                val leftCornerRadius = 6.dp
                val rightCornerRadius = 6.dp
                // The index 0 branch is checked before lastIndex. With one item, where lastIndex
                // is also 0, the first branch wins. With two items, index 0 gets the left-rounded
                // shape and a spacer, and index 1 gets the right-rounded shape and no spacer.
                when (index) {
                    0 -> {
                        val shape = when (lastIndex) {
                            // A lone item is both first and last, so all four corners are rounded.
                            0 -> RoundedCornerShape(leftCornerRadius)
                            else -> RoundedCornerShape(
                                topStart = leftCornerRadius,
                                bottomStart = leftCornerRadius
                            )
                        }
                        QuickInfoSecondaryItem(
                            modifier = maxItemWidth.clip(shape),
                            label = item.title,
                            value = item.value
                        )
                        // A 4dp gap follows every cell except the last, so the bar keeps no
                        // trailing space at its end.
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    lastIndex -> QuickInfoSecondaryItem(
                        modifier = maxItemWidth.clip(
                            RoundedCornerShape(
                                topEnd = rightCornerRadius,
                                bottomEnd = rightCornerRadius
                            )
                        ),
                        label = item.title,
                        value = item.value
                    )

                    else -> {
                        // Middle cells keep square corners, so only the bar's outer ends appear
                        // rounded.
                        QuickInfoSecondaryItem(
                            modifier = maxItemWidth,
                            label = item.title,
                            value = item.value
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }
    }
}
