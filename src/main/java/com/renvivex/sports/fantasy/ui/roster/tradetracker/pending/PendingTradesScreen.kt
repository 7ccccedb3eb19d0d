/*
 * Shows the pending trades from the view model's UI state as a loading indicator, an empty state,
 * or a lazy list of trade cards. PendingTrades holds a local flag that every card reads as its
 * loading value. The flag starts from the shared VoteAnimationStatus.showAnimation, and cards
 * report loading changes back through a callback. Once loading ends, the shared flag is cleared,
 * so compositions created later start with the animation off.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeCardViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewData
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.ui.tradeflow.PendingReviewTradeType
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.TradeCard

@Composable
fun PendingTradesScreen(
  viewModel: TradeTrackerViewModel,
  onActionClicked: (String, PendingReviewTradeType) -> Unit
) {
  val uiState by viewModel.tradeTrackerUiState.collectAsState()
  // Binding the state to a local val lets it be smart-cast; any state other than Loading or
  // Success draws nothing.
  when (val state = uiState) {
    is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
    is UiState.Success -> {
      // Success with null data also draws nothing.
      state.data?.let { view ->
        Column(modifier = Modifier.fillMaxSize()) {
          if (view.trades.isEmpty()) {
            EmptyState(
              iconRes = R.drawable.trade, title = stringResource(id = R.string.tradetracker_empty_title),
              message = stringResource(id = view.emptyMessage),
              modifier = Modifier.fillMaxSize()
            )
          } else {
            PendingTrades(list = view.trades, onActionClicked = onActionClicked)
          }
        }
      }
    }
    else ->{}
  }
}

@Composable
fun PendingTrades(
  list: List<TradeCardViewData>,
  onActionClicked: (String, PendingReviewTradeType) -> Unit
) {
  // Remembered, so the flag is read from the shared status only when this composable first enters
  // composition.
  val renderSessionVoteAnimation = remember { mutableStateOf(VoteAnimationStatus.showAnimation) }
  // Remembered without keys, so every card gets the same callback instance across recompositions.
  val onLoadingChanged: (Boolean) -> Unit = remember {
    { isLoading ->
      renderSessionVoteAnimation.value = isLoading
      // Once loading has finished, the vote animation is not shown again
      if (!isLoading) {
        VoteAnimationStatus.showAnimation = false
      }
    }
  }
  // There is no bottom padding because the spacer after each card already leaves a 16dp gap below
  // it.
  val padding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp)
  // Rebuilt only when the list or the callback changes; cards read the flag inside item content,
  // so changing it recomposes them.
  val listContent: LazyListScope.() -> Unit = remember(list, onActionClicked) {
    {
      items(list.size) { index ->
        val item = list[index]
        TradeCard(viewData = item, isLoading = renderSessionVoteAnimation.value, onLoadingChanged = onLoadingChanged, onActionClicked = onActionClicked)
        Spacer(Modifier.height(16.dp))
      }
    }
  }
  LazyColumn(contentPadding = padding, content = listContent)
}
