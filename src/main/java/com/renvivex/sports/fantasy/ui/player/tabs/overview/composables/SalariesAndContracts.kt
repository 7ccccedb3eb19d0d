/*
 * Renders a titled section of OverviewViewItem title/value pairs as bordered chips, each with the
 * label on the left and the value on the right. OverviewSalariesAndContracts reads the screen
 * width and the item count to choose between a horizontally scrolling LazyRow and a fixed Row. It
 * also computes one size modifier that every chip shares. SalariesAndContractsItem adds height,
 * background, border and padding to that modifier. The caller supplies the LazyListState, so the
 * caller owns the scroll position.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.tabs.overview.OverviewViewItem
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

@Composable
fun OverviewSalariesAndContracts(
    salariesAndContractsViewItems: List<OverviewViewItem>,
    scrollState: LazyListState
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Only widths strictly above 600dp count as tablet, so a screen exactly 600dp wide takes the
    // phone rules.
    val isTabletSize = screenWidth > 600.dp

    // Check if horizontal scroll is needed
    val shouldScroll = if (isTabletSize) {
        // A tablet scrolls only past four items and a phone only past two. For example, three
        // items scroll on a 411dp phone but sit in a fixed row on an 800dp tablet. An empty list
        // never scrolls, so only the header and the bottom spacer are drawn.
        salariesAndContractsViewItems.size > 4
    } else {
        salariesAndContractsViewItems.size > 2
    }

    Column(
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Calculate item modifier
        val itemModifier = if (isTabletSize) {
            // A single item takes half the width, and small counts use weight(1f). Every count
            // that triggers shouldScroll falls into the 144dp branch, so LazyRow chips always get
            // a fixed width. For example, five items on a tablet or three on a phone each get
            // 144dp.
            when (salariesAndContractsViewItems.size) {
                1 -> Modifier.fillMaxWidth(0.5f)
                2, 3, 4 -> Modifier.weight(1f)
                else -> Modifier.width(144.dp)
            }
        } else {
            when (salariesAndContractsViewItems.size) {
                1 -> Modifier.fillMaxWidth(0.5f)
                2 -> Modifier.weight(1f)
                else -> Modifier.width(144.dp)
            }
        }

        FantasySectionHeader(stringResource(id = R.string.player_profile_overview_salaries_and_contracts_header), null, null)

        // The same itemModifier and spacing feed both branches, so chips look identical whether
        // they scroll or not.
        if (shouldScroll) {
            // Horizontal scrollable layout
            LazyRow(
                state = scrollState,
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                itemsIndexed(salariesAndContractsViewItems) { index, item ->
                    SalariesAndContractsItem(
                        modifier = itemModifier,
                        label = item.title,
                        value = item.value
                    )
                    // An 8dp spacer follows every item except the last, giving gaps between chips
                    // but none after the final one. In the LazyRow the spacer is emitted inside
                    // the same item slot as its chip.
                    if (index < salariesAndContractsViewItems.size - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        } else {
            // Fixed layout (row)
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Without scrolling, all items are composed at once inside a row inset 16dp on
                // each side. This matches the LazyRow's content padding.
                salariesAndContractsViewItems.forEachIndexed { index, item ->
                    SalariesAndContractsItem(
                        modifier = itemModifier,
                        label = item.title,
                        value = item.value
                    )
                    if (index < salariesAndContractsViewItems.size - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }

        // Adds 12dp below the chips to separate this section from whatever follows.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun SalariesAndContractsItem(
    modifier: Modifier,
    label: String,
    value: String
) {
    // The caller's modifier comes first so its width applies before the fixed 48dp height.
    // Background and border come before padding, so they span the whole chip and the padding only
    // insets the content.
    Box(
        modifier = modifier
            .height(48.dp)
            .background(
                color = FantasyTheme.colors.surfacePrimary,
                shape = RoundedCornerShape(10.dp)
            )
            .border(
                width = 1.dp,
                color = FantasyTheme.colors.border,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is uppercased and weighted to take whatever width the value box leaves. A
            // long label is cut to one ellipsized line rather than pushing the value out of the
            // chip.
            Text(
                text = label.uppercase(),
                modifier = Modifier.weight(1f),
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The value box is 32dp tall and at least 32dp wide, and it grows with its text. Short
            // values such as a single digit still get a square tinted badge.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 32.dp)
                    .background(
                        color = FantasyTheme.colors.surfaceTertiary,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = value,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.title4
                )
            }
        }
    }
}

@Preview
@Composable
fun SalariesAndContractsItemPreview(){
    FantasyTheme {
        // The preview fixes the chip at 122dp wide to show the label truncation next to a short
        // value.
        val modifier = Modifier.width(122.dp).height(48.dp)
        SalariesAndContractsItem(modifier = modifier, label = "Test Label", value = "$2M")
    }
}
