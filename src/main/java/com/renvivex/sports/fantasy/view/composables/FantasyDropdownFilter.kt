/*
 * Shows a rounded, bordered chip with the selected filter label and a caret, and opens a menu on
 * tap that lists an "All" entry followed by one entry per filter item. The local showMenu state
 * opens the menu when the chip is clicked and closes it on dismiss or after a choice. A choice is
 * reported upward only as an index, so the caller must pass it back in as selectedFilterItemIndex
 * for the label and highlight to change. One interaction source is shared by the chip and every
 * menu entry.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun FantasyDropdownFilter(
    filterItems: List<String>,
    selectedFilterItemIndex: Int = 0,
    onFilterItemSelected: (selectedIndex: Int) -> Unit
) {
    // Remembered so the open state survives recomposition; besides controlling the menu, it dims
    // the label and caret colours while the menu is open.
    var showMenu by remember {
        mutableStateOf(false)
    }
    // The chip's clickable uses this source with indication set to null, so tapping the chip shows
    // no ripple; the same source is also handed to each menu entry.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .background(
                FantasyTheme.colors.surfacePrimary,
                RoundedCornerShape(16.dp)
            )
            .border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(16.dp))
            .clickable(interactionSource = interactionSource, indication = null) {
                // Only opens the menu; it is closed by the dismiss callback or by an entry's
                // onSelected.
                showMenu = true
            }
    ) {
        Box(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 6.dp
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(
                    start = 4.dp
                )
            ) {
                // getOrNull turns an out-of-range index into an empty label instead of throwing,
                // so "All" (index -1) or index 3 on a three-item list both show "".
                Text(
                    text = filterItems.getOrNull(selectedFilterItemIndex) ?: "",
                    color = if (showMenu) FantasyTheme.colors.textDisabled else FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.pullDown,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.dropdown),
                    contentDescription = "dropdown caret",
                    tint = if (showMenu) FantasyTheme.colors.textDisabled else FantasyTheme.colors.iconPrimary,
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
            }
        }
        // Visibility follows showMenu, and the dismiss callback resets it to false.
        FantasyDropdownMenu(
            showMenu,
            onDismissRequest = {
                showMenu = false
            },
            width = FantasyDropdownMenuWidth.MEDIUM
        ) {
            // Index -1 stands for "All" and can never clash with a list position. Its callback runs
            // before the menu closes.
            FantasyDropdownFilterItem(text = {
                Text(
                    text = stringResource(id = R.string.fantasy_common_all),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.subtitle1
                )
            },
                -1,
                selected = selectedFilterItemIndex == -1,
                interactionSource = interactionSource,
                onSelected = {
                    onFilterItemSelected(it)
                    showMenu = false
                })
            // Each entry reports its own list position, so the entry at position 0 reports 0. With
            // the default selectedFilterItemIndex of 0, the first item is highlighted rather than
            // "All" unless the caller passes -1.
            filterItems.forEachIndexed { index, item ->
                FantasyDropdownFilterItem(
                    text = {
                        Text(
                            text = item,
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.subtitle1
                        )
                    },
                    selected = selectedFilterItemIndex == index,
                    interactionSource = interactionSource,
                    index = index,
                    onSelected = {
                        onFilterItemSelected(it)
                        showMenu = false
                    }
                )
            }
        }
    }
}

/**
 * Wraps a material3 DropdownMenuItem and paints a highlight background when selected is true. A
 * click passes this entry's fixed index to onSelected, and does nothing if onSelected is null.
 * Note that selected defaults to true, so callers that omit it get the highlight.
 */
@Composable
fun FantasyDropdownFilterItem(
    text: @Composable () -> Unit,
    index: Int,
    onSelected: ((selectedIndex: Int) -> Unit)? = null,
    selected: Boolean = true,
    interactionSource: MutableInteractionSource
) {
    val backgroundColor =
        if (selected) FantasyTheme.colors.iconBackgroundSecondary else FantasyTheme.colors.surfacePrimary

    // Always enabled, so any entry can be picked again, including the one already selected.
    DropdownMenuItem(
        text = text,
        onClick = { onSelected?.let { it(index) } },
        modifier = Modifier.background(backgroundColor),
        enabled = true,
        interactionSource = interactionSource,
    )
}

@Composable
@Preview
fun FantasyDropdownFilterPreview() {
    FantasyTheme {
        // The three empty strings render the label and item entries blank, so only the "All" entry
        // shows text, and the default index 0 highlights the first blank entry.
        FantasyDropdownFilter(filterItems = listOf("", "", ""), onFilterItemSelected = {})
    }
}
