/*
 * Renders a player's schedule tab in Compose from the view model's schedule state. On entering
 * composition it asks the view model to fetch the schedule, then collects the schedule state in a
 * lifecycle-aware way and picks a view for each state. Success with games shows a header row above
 * a lazy list of game rows with dividers between them. Success with no games shows an empty-state
 * view, Loading shows a full-size loading indicator, and any other state draws nothing.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.LoadingState

@Composable
fun ProfileScheduleScreen(playerViewModel: PlayerViewModel = viewModel(), lazyListState: LazyListState, topListPadding: Dp) {

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        playerViewModel.fetchScheduleIfNecessary()
    }

    val scheduleState by playerViewModel.scheduleUiState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    when (scheduleState) {
        is UiState.Success -> {
            // The explicit cast is needed because a delegated `by` property cannot be smart cast
            // after the `is` check.
            val schedule = (scheduleState as UiState.Success<ScheduleViewData>).data
            val bottomBarPadding = WindowInsets.navigationBars.asPaddingValues()

            // Success with null data renders nothing.
            schedule?.let {
                Column(modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    when {
                        schedule.remainingGames.isNotEmpty() -> {

                            ScheduleHeaderRow()
                            // Weight 1 gives the list the height left below the header, so only
                            // the list scrolls; the bottom padding keeps the last row clear of the
                            // navigation bar.
                            LazyColumn(modifier = Modifier.weight(1f),
                                    state = lazyListState,
                                    contentPadding = bottomBarPadding) {
                                itemsIndexed(schedule.remainingGames) { index, game ->

                                    ScheduleGameRow(game = game)
                                    // A divider goes only between rows: with 3 games, dividers
                                    // follow indices 0 and 1 but not 2.
                                    if (index < schedule.remainingGames.size - 1) {
                                        FantasyDivider()
                                    }
                                }
                            }
                        }
                        else -> {
                            // The caller's topListPadding sets a fixed height here, and the
                            // vertical scroll lets taller empty-state content scroll within it.
                            val modifier: Modifier = Modifier
                                .fillMaxWidth()
                                .height(topListPadding)
                                .verticalScroll(scrollState)
                            // A null noGamesDescription is shown as an empty message.
                            EmptyState(iconRes = R.drawable.schedule,
                                    title = stringResource(R.string.player_profile_schedule_empty_state_title),
                                    message = schedule.noGamesDescription ?: "",
                                    modifier = modifier)
                        }
                    }
                }
            }
        }
        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize())
        }
        else -> {
        }
    }
}
