/*
 * Demonstrates the app's dropdown filter button and menu working together through two remembered
 * states. expanded opens and closes the menu, and selectedIndex drives both the label on the
 * button and the highlighted row.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilterButton
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth

/**
 * Demo dropdown with [itemCount] numbered items. With [fixed] the menu has the medium fixed width;
 * otherwise it sizes to its items. The picked item is highlighted and shown on the button.
 */
@Composable
fun FantasySimpleDropdown(fixed: Boolean, itemCount: Int = 5) {
    var expanded by remember { mutableStateOf(false) }
    // Starts at the first item. It is not reset when itemCount changes, so shrinking the list can
    // leave it past the end.
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Rebuilt only when itemCount changes. For example, 3 gives Item 1, Item 2 and Item 3, while 0
    // or a negative count gives an empty list.
    val items = remember(itemCount) { (1..itemCount).map { "Item $it" } }

    Box {
        // getOrNull with the empty-string fallback covers an empty list or an index past the end.
        // The button is disabled while the menu is open.
        FantasyDropdownFilterButton(
            text = items.getOrNull(selectedIndex) ?: "",
            enabled = !expanded,
            onClick = { expanded = true }
        )
        FantasyDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            width = if (fixed) FantasyDropdownMenuWidth.MEDIUM else null
        ) {
            // Choosing a row stores its index and closes the menu in the same click.
            items.forEachIndexed { index, item ->
                FantasyDropdownMenuItem(
                    text = item,
                    highlighted = index == selectedIndex,
                    onClick = {
                        selectedIndex = index
                        expanded = false
                    }
                )
            }
        }
    }
}
