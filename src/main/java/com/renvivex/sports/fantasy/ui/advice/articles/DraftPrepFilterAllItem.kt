/*
 * Renders the "All" draft-prep filter button as a lazy list item and tracks where it is laid out.
 * Whenever the surrounding Box is positioned, its coordinates are written into the shared
 * MutableState, so holders of that state can read the button's location. A click reports
 * ALL_DRAFT_PREP through the callback, and the button is shown as selected only while the current
 * filter equals that value.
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

internal class DraftPrepFilterAllItem(
    val allDraftPrepOffset: MutableState<LayoutCoordinates?>,
    val draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    val selectedDraftPrepFilter: DraftPrepFilterType,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The position lambda is remembered with no keys, so the one created on first composition
        // keeps writing to the state object captured at that time.
        Box(
            modifier = Modifier.onGloballyPositioned(
                remember {
                    { coordinates: LayoutCoordinates -> allDraftPrepOffset.value = coordinates }
                }
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Keyed on the callback, so the click lambda is rebuilt only when a different callback
            // arrives, not on every recomposition.
            val allHandler = remember(draftPrepFilterSelected) {
                { draftPrepFilterSelected(DraftPrepFilterType.ALL_DRAFT_PREP) }
            }
            FantasyFilterButton(
                onClick = allHandler,
                text = stringResource(id = R.string.advice_articles_draft_prep_all_label),
                isSelected = selectedDraftPrepFilter == DraftPrepFilterType.ALL_DRAFT_PREP
            )
        }
    }
}
