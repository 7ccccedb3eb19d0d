/*
 * Shows a player's news tab based on the view model's news UI state. It asks the view model to
 * fetch news once on entry, then collects the state only while the lifecycle is active. A
 * successful result with data becomes a lazy list: an optional outlook card first, then one row
 * per article. Loading shows a full-size loading state, and empty shows a message with the
 * player's name. Other states, and success with null data, draw nothing.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.FantasyOutlook
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.LoadingState

@Composable
fun ProfileNewsScreen(
    model: PlayerViewModel = viewModel(),
    lazyListState: LazyListState,
    topPadding: Dp
) {
    // Keyed on Unit, so the fetch is started once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.fetchNewsIfNecessary()
    }
    val newsUiState by model.newsUiState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // Binding the delegated state to a local val lets the branches smart-cast it, which the
    // property delegate itself does not allow.
    when (val state = newsUiState) {
        is UiState.Success -> {
            val data = state.data
            // Navigation-bar insets become content padding so the last article can scroll clear of
            // the system bar.
            val bottomPadding = WindowInsets.navigationBars.asPaddingValues()
            if (data != null) {
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = bottomPadding
                ) {
                    // When an outlook exists it takes list index 0, so article 0 sits at index 1
                    // in lazyListState.
                    data.outlook?.let {
                        item {
                            FantasyOutlook(it)
                            // Add spacing between outlook and news articles only if there are news articles
                            if (data.news.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                    }
                    // The element is ignored; each row gets the whole list, the data and its index
                    // instead.
                    itemsIndexed(data.news) { position, _ -> NewsItemContent(data.news, data, position) }
                }
            }
        }

        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize())
        }

        is UiState.Empty -> {
            // A null player name becomes an empty string in the message, and the block is limited
            // to topPadding in height and scrolls inside it.
            EmptyState(
                iconRes = R.drawable.empty_icon_news,
                title = stringResource(R.string.player_profile_news_empty_state_title),
                message = stringResource(
                    R.string.player_profile_news_empty_state_description,
                    model.getPlayerName() ?: ""
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topPadding)
                    .verticalScroll(scrollState)
            )
        }

        else -> {}
    }
}
