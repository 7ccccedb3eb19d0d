package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**
 * Keeps the sample header lambda as one shared value, so every use reuses the same instance. Both
 * indices 0 select its only section and filter.
 */
internal object ComposableSingletonsScoutTeamScreenKt {
    // Header with a single sample section and filter; the tab change callback does nothing.
    internal val scoutTeamHeaderSample: @Composable () -> Unit = {
        ScoutTeamHeader(
            5,
            ScoutTeamFilterViewData(filterSections = listOf(FilterSection(title = "Section", items = listOf(FilterItem(label = "Filter")))), selectedSectionIndex = 0, selectedFilterIndex = 0),
            { _: Int, _: Int, _: FilterItem -> },
        )
    }
}
