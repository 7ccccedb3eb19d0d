/*
 * Draws the positional-tiers draft-prep filter button inside a lazy list item and publishes its
 * layout position. The Box's coordinates go into the shared MutableState each time it is
 * positioned, letting other code locate this button. Clicking passes POSITIONAL_TIERS to the
 * selection callback, and the button is highlighted only when the selected filter is
 * POSITIONAL_TIERS.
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

internal class DraftPrepFilterPositionalItem(
    val positionalTiersPositionOffset: MutableState<LayoutCoordinates?>,
    val draftPrepFilterSelected: (filterType: DraftPrepFilterType) -> Unit,
    val selectedDraftPrepFilter: DraftPrepFilterType,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The position lambda is remembered without keys, so it stays bound to the state object
        // captured on first composition even if later instances carry another one.
        Box(
            modifier = Modifier.onGloballyPositioned(
                remember {
                    { coordinates: LayoutCoordinates -> positionalTiersPositionOffset.value = coordinates }
                }
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Remembered against the callback so FantasyFilterButton receives the same onClick
            // instance until the callback itself changes.
            val positionalHandler = remember(draftPrepFilterSelected) {
                { draftPrepFilterSelected(DraftPrepFilterType.POSITIONAL_TIERS) }
            }
            FantasyFilterButton(
                onClick = positionalHandler,
                text = stringResource(id = R.string.advice_articles_draft_prep_positional_label),
                isSelected = selectedDraftPrepFilter == DraftPrepFilterType.POSITIONAL_TIERS
            )
        }
    }
}
