/*
 * Shows the commissioner's review of pending add/drop moves as a Compose screen. The top
 * composable collects a filter state from the view model and, once it succeeds with data, stacks
 * the filter container, a divider and the list content. A filter error goes to showError. The list
 * content collects a second, separate state, so the filter and the list load on their own
 * schedules. User actions go back only through view model calls: filter choices to
 * updateSelectedSorting, and each card's decision to updateCommishDecision.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.HeaderItem
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * Entry composable. The list below is composed only while the filter state is Success with
 * non-null data.
 */
@Composable
fun CommishReviewAddDropsScreen(
    viewModel: CommishReviewAddDropViewModel,
    showError: (message: String?) -> Unit
) {
    // Reading .value recomposes this function on each emission. Collection pauses whenever the
    // lifecycle drops below STARTED.
    val commishApprovalUiState = viewModel.commishApproveAddDropsFilterUiState
        .collectAsStateWithLifecycle()
        .value
    // Loading and any other filter state draw nothing here. The list's own loading indicator can
    // therefore appear only after the filter has succeeded.
    when (commishApprovalUiState) {
        is UiState.Success -> {
            // A Success state whose data is null renders an empty screen.
            commishApprovalUiState.data?.let {
                com.renvivex.sports.fantasy.compose.FantasyTheme {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The callback passes its three arguments to the view model unchanged and
                        // in the same order.
                        CommishReviewAddDropFilterContainer(
                            viewData = it,
                            onFilterItemSelected = { selectedFilterOptions, defaultLeagueSort, selectedFilterItem ->
                                viewModel.updateSelectedSorting(
                                    selectedFilterOptions,
                                    defaultLeagueSort,
                                    selectedFilterItem
                                )
                            }
                        )
                        Divider(
                            modifier = Modifier,
                            color = com.renvivex.sports.fantasy.compose.FantasyTheme.colors.border,
                            thickness = 0.5.dp
                        )
                        // The whole view model is passed so the content can collect its own list
                        // state.
                        CommishReviewAddDropsContent(viewModel)
                    }
                }
            }
        }
        is UiState.Error -> {
            // This call runs during composition, so it fires again on every recomposition while
            // the state stays Error.
            showError(commishApprovalUiState.errorMessage)
        }
        else -> {}
    }
}

/**
 * Builds the scrolling list from pendingApprovals, a map whose entries are groups of cards. Only
 * Success with non-null data and Loading draw anything; an Error here shows nothing and is not
 * reported.
 */
@Composable
fun CommishReviewAddDropsContent(viewModel: CommishReviewAddDropViewModel) {

    val commishReviewAddDropsUiState = viewModel.commishReviewAddDropsUiState
        .collectAsStateWithLifecycle()
        .value
    // The bottom content padding comes from the navigation bar insets, so the last card can scroll
    // clear of the system bar.
    when (commishReviewAddDropsUiState) {
        is UiState.Success -> {
            commishReviewAddDropsUiState.data?.let { data ->
                LazyColumn(
                    contentPadding = WindowInsets.navigationBars.asPaddingValues()
                ) {

                    // In PRIORITY sort, each map entry gets a header item labelled with the entry
                    // key, followed by its cards. Any other sort type lists the cards with no
                    // headers. Groups appear in the map's iteration order.
                    if (data.sortType == CommishReviewSortType.PRIORITY) {
                        // This loop runs in the LazyColumn builder, registering every group's
                        // items up front. The index is the group's position, used by the divider
                        // rule.
                        data.pendingApprovals.entries.forEachIndexed { index, mutableEntry ->
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(com.renvivex.sports.fantasy.compose.FantasyTheme.colors.tableHeaderRowBackground)
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The entry key is formatted into the string resource as the
                                    // header title.
                                    HeaderItem(
                                        title = stringResource(
                                            R.string.add_drop_commish_review_priority_header,
                                            mutableEntry.key
                                        )
                                    )
                                }
                                Divider(
                                    modifier = Modifier,
                                    color = com.renvivex.sports.fantasy.compose.FantasyTheme.colors.border,
                                    thickness = 0.5.dp
                                )
                            }
                            // Worked divider example: with two groups of 2 and 1 cards, cards
                            // (0,0) and (0,1) both get dividers because group 0 is not the last
                            // group. Card (1,0) has itemIndex 0 = size-1 and index 1 = size-1, so
                            // it gets none.
                            itemsIndexed(
                                items = mutableEntry.value
                            ) { itemIndex, item ->

                                PendingAddDropCardForCommishReview(
                                    addDropInfoForCommishReview = item,
                                    onDecisionMade = { commishReviewDecision, addDropInfo ->
                                        viewModel.updateCommishDecision(
                                            commishReviewDecision,
                                            addDropInfo
                                        )
                                    }
                                )
                                // No divider only after the last card of the last priority group
                                if (itemIndex < mutableEntry.value.size - 1 || index < data.pendingApprovals.size - 1) {
                                    Divider(
                                        modifier = Modifier,
                                        color = com.renvivex.sports.fantasy.compose.FantasyTheme.colors.border,
                                        thickness = 0.5.dp
                                    )
                                }
                            }
                        }
                    } else {
                        // Same cards and divider rule as the priority branch but without headers,
                        // so the groups run together as one continuous list.
                        data.pendingApprovals.entries.forEachIndexed { index, entry ->
                            itemsIndexed(
                                items = entry.value
                            ) { itemIndex, item ->

                                PendingAddDropCardForCommishReview(
                                    addDropInfoForCommishReview = item,
                                    onDecisionMade = { commishReviewDecision, addDropInfo ->
                                        viewModel.updateCommishDecision(
                                            commishReviewDecision,
                                            addDropInfo
                                        )
                                    }
                                )
                                // Every card but the very last gets a divider, including the last
                                // card of a group before the next group's cards.
                                if (itemIndex < entry.value.size - 1 || index < data.pendingApprovals.size - 1)
                                    // The braceless if covers only this Divider call.
                                    Divider(
                                        modifier = Modifier,
                                        color = com.renvivex.sports.fantasy.compose.FantasyTheme.colors.border,
                                        thickness = 0.5.dp
                                    )
                            }
                        }
                    }

                }
            }
        }
        is UiState.Loading -> {
            // Shown while the list loads, filling the space below the filter and divider.
            LoadingState(modifier = Modifier.fillMaxSize())
        }
        else -> {}
    }
}
