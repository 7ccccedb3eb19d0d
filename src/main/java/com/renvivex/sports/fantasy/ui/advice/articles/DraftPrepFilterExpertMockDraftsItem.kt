/*
 * Shows the expert mock drafts filter button and publishes its on-screen coordinates through a
 * shared MutableState, so other code can read where it sits.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyFilterButton

internal class DraftPrepFilterExpertMockDraftsItem(
    private val extraMockDraftsOffset: MutableState<LayoutCoordinates?>,
    private val draftPrepFilterSelected: (DraftPrepFilterType) -> Unit,
    private val selectedDraftPrepFilter: DraftPrepFilterType
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Each layout pass overwrites the shared coordinates, so readers get the latest position
        // once this item has been laid out, and null before that.
        Box(
            modifier = Modifier.onGloballyPositioned { extraMockDraftsOffset.value = it },
            contentAlignment = Alignment.TopStart
        ) {
            // The highlight comes from selectedDraftPrepFilter, not from the click. The click only
            // reports the filter through the callback.
            FantasyFilterButton(
                onClick = { draftPrepFilterSelected(DraftPrepFilterType.EXPERT_MOCK_DRAFTS) },
                text = stringResource(id = R.string.advice_articles_draft_prep_expert_label),
                isSelected = selectedDraftPrepFilter == DraftPrepFilterType.EXPERT_MOCK_DRAFTS
            )
        }
    }
}
