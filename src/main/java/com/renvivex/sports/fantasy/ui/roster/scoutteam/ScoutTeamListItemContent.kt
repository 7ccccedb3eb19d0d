/*
 * Renders one scout team list item as a column holding a header and then a divider, and animates
 * it when its place in the list changes. The header gets the number of scout team players and the
 * filter data to show. Its filter callback is wrapped so that each change first goes to
 * onFilterChanged and then launches a coroutine that scrolls the shared horizontal scroll state
 * back to zero.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.filters.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.ScoutTeamListItemContent(
    scoutTeamViewData: ScoutTeamViewData,
    onFilterChanged: (Int, Int, FilterItem) -> Unit,
    coroutineScope: CoroutineScope,
    horizontalScrollState: ScrollState,
) {
    Column(
        modifier = Modifier.Companion.animateItem(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The wrapper is remembered against its three captured values, so the header keeps the
        // same lambda across recompositions until one of them changes.
        ScoutTeamHeader(
            count = scoutTeamViewData.scoutTeamPlayers.size,
            filterViewData = scoutTeamViewData.filterViewData,
            onFilterChanged =
                remember(onFilterChanged, coroutineScope, horizontalScrollState) {
                    { groupIndex, optionIndex, filterItem ->
                        onFilterChanged(groupIndex, optionIndex, filterItem)
                        // A filter change restarts the table at its first column.
                        coroutineScope.launch { horizontalScrollState.scrollTo(0) }
                    }
                },
        )
        FantasyDivider()
    }
}
