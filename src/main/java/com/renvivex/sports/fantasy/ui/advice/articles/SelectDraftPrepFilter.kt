/*
 * Applies a draft-prep filter. It tells the view model, stores the choice in shared state, then
 * jumps the second list back to its first item.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun selectDraftPrepFilter(
    viewModel: AdviceArticleFeedViewModel,
    type: DraftPrepFilterType,
    secondScrollState: LazyListState,
    selectedDraftPrepFilterType: MutableState<DraftPrepFilterType>
) {
    viewModel.draftPrepFilterSelected(type)
    selectedDraftPrepFilterType.value = type
    secondScrollState.scrollToItem(0, 0)
}
