/*
 * Shows the sleepers, breakouts and busts draft-prep filter button as a lazy list item and records
 * its on-screen position. Every time the Box is positioned, its coordinates are stored in the
 * shared MutableState, which other code can read to find the button. Clicking sends
 * SLEEPERS_BREAKOUTS_AND_BUSTS to the selection callback, and the button appears selected only
 * while that value is the current filter.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyFilterButton

internal class DraftPrepFilterSleepersItem(
    val sleepersPositionOffset: MutableState<LayoutCoordinates?>,
    val draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    val selectedDraftPrepFilter: DraftPrepFilterType,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No remember keys here, so the position lambda from first composition keeps targeting the
        // state object it captured then, even if later instances pass a different one.
        Box(
            modifier = Modifier.onGloballyPositioned(
                remember {
                    { coordinates: LayoutCoordinates -> sleepersPositionOffset.value = coordinates }
                }
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Tied to the callback, so the click lambda is recreated only when a new callback is
            // supplied and stays the same instance across other recompositions.
            val sleepersHandler = remember(draftPrepFilterSelected) {
                { draftPrepFilterSelected(DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS) }
            }
            FantasyFilterButton(
                onClick = sleepersHandler,
                text = stringResource(id = R.string.advice_articles_draft_prep_sleepers_label),
                isSelected = selectedDraftPrepFilter == DraftPrepFilterType.SLEEPERS_BREAKOUTS_AND_BUSTS,
            )
        }
    }
}
