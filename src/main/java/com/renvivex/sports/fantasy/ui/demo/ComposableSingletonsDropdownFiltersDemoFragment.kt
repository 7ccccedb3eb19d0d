/*
 * Holds Compose UI lambdas for a dropdown filter demo. Each row lambda builds four sample filter
 * sections of five items each, then lays out four FantasyDropdownFilter calls in a horizontally
 * scrolling row. The dropdown at position n gets the first n+1 sections and the nth width. The
 * themed lambdas pass the matching row lambda as FantasyTheme's content. filtersRowDemoAlt repeats
 * the construction of filtersRowDemo separately, so an edit to one does not reach the other.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilter
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**
 * Composable content for the dropdown filters demo.
 */
object ComposableSingletonsDropdownFiltersDemoFragment {
    /**
     * Sample data is built in the composable body without remember, so the lists are rebuilt on
     * every recomposition.
     */
    val filtersRowDemo: @Composable () -> Unit = {
        val sampleSections = (0 until 4).map { sectionIndex ->
            val items = (0 until 5).map { itemIndex ->
                val absoluteIndex = sectionIndex * 5 + itemIndex + 1
                // Items are numbered across sections: section index 2, item index 3 gives 2*5+3+1,
                // "Item 14", so labels run from Item 1 to Item 20. All five items in a section
                // share one keys map, e.g. "value_2" for the section titled "Section 3".
                FilterItem(
                    label = "Item $absoluteIndex",
                    keys = mapOf("key" to "value_$sectionIndex"),
                )
            }
            FilterSection(
                title = "Section ${sectionIndex + 1}",
                items = items,
            )
        }

        val widths = listOf(
            FantasyDropdownMenuWidth.SMALL,
            FantasyDropdownMenuWidth.MEDIUM,
            FantasyDropdownMenuWidth.LARGE,
            FantasyDropdownMenuWidth.EXTRA_LARGE
        )

        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The section value is ignored; only its index decides how many sections and which
            // width each dropdown gets.
            sampleSections.forEachIndexed { index, _ ->
                // Each dropdown shows all sections built so far
                val sectionsForDropdown = sampleSections.take(index + 1)
                // Indexing widths by section position requires at least as many widths as sections
                // (four each here). Dropdown 0 is SMALL with one section and dropdown 3 is
                // EXTRA_LARGE with all four.
                val selectedWidth = widths[index]

                // The trailing three-argument selection callback ignores its arguments, so picking
                // an item changes nothing.
                FantasyDropdownFilter(
                    sections = sectionsForDropdown,
                    width = selectedWidth,
                ) { _, _, _ ->
                    // Demo only; no action
                }

                // Follows every dropdown, the last included, leaving 16dp of trailing space inside
                // the scroll.
                Spacer(Modifier.width(16.dp))
            }
        }
    }

    /**
     * Passes filtersRowDemo itself as FantasyTheme's content, so the row renders inside that
     * theme.
     */
    val themedFiltersRowDemo: @Composable () -> Unit = {
        FantasyTheme(content = filtersRowDemo)
    }

    val filtersRowDemoAlt: @Composable () -> Unit = {
        val sampleSections = (0 until 4).map { sectionIndex ->
            val items = (0 until 5).map { itemIndex ->
                val absoluteIndex = sectionIndex * 5 + itemIndex + 1
                FilterItem(
                    label = "Item $absoluteIndex",
                    keys = mapOf("key" to "value_$sectionIndex"),
                )
            }
            FilterSection(
                title = "Section ${sectionIndex + 1}",
                items = items,
            )
        }

        val widths = listOf(
            FantasyDropdownMenuWidth.SMALL,
            FantasyDropdownMenuWidth.MEDIUM,
            FantasyDropdownMenuWidth.LARGE,
            FantasyDropdownMenuWidth.EXTRA_LARGE
        )

        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            sampleSections.forEachIndexed { index, _ ->
                // Each dropdown shows all sections built so far
                val sectionsForDropdown = sampleSections.take(index + 1)
                val selectedWidth = widths[index]

                FantasyDropdownFilter(
                    sections = sectionsForDropdown,
                    width = selectedWidth,
                ) { _, _, _ ->
                    // Demo only; no action
                }

                Spacer(Modifier.width(16.dp))
            }
        }
    }

    /**
     * Themed counterpart of filtersRowDemoAlt, wrapped the same way.
     */
    val themedFiltersRowDemoAlt: @Composable () -> Unit = {
        FantasyTheme(content = filtersRowDemoAlt)
    }
}
