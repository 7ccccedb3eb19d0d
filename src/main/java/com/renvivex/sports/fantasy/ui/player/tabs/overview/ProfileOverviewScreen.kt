/*
 * Renders a player's overview tab from PlayerViewModel's overview state, and builds the holder for
 * the scroll positions that tab uses. The first composition asks the view model to fetch or load
 * the overview, then collects overviewUiState while the lifecycle allows. A Success with data
 * becomes a LazyColumn of sections in the server-given overviewItemOrder, Loading shows
 * LoadingState, and any other state draws nothing. Most horizontal scroll states come in pairs,
 * and isPitchingSelected picks the Secondary member so the batting and pitching views keep
 * separate positions. rememberOverviewScrollState creates every state and wraps them in a saveable
 * OverviewScrollState that callers pass back in.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerProfileBattingPitchingSwitcher
import com.renvivex.sports.fantasy.ui.player.PlayerProfileTab
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewMatchup
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewLatestNews
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewNextSevenGames
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewPlayerBio
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewQuickInfoSection
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.OverviewSalariesAndContracts
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.FantasyOutlook
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.PerformanceChart
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.StatsAndProjectionsComponent
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.UpcomingStarts
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * Composes the overview tab: it starts the load, picks the view for the current UiState, and
 * routes section taps to navigateToTab and the matchup's action to onFuboClicked.
 */
@Composable
fun ProfileOverviewScreen(
    playerViewModel: PlayerViewModel = viewModel(),
    scrollState: OverviewScrollState,
    navigateToTab: (PlayerProfileTab) -> Unit,
    onFuboClicked: () -> Unit
) {
    // Keyed on Unit, the effect runs once each time this screen enters composition, not on every
    // recomposition, so state updates do not trigger a new fetch.
    LaunchedEffect(Unit) {
        playerViewModel.fetchOrLoadOverview()
    }

    // Collection pauses while the lifecycle is below its active state, so a backgrounded screen
    // stops recomposing from overview updates.
    val uiState = playerViewModel.overviewUiState.collectAsStateWithLifecycle()
    when (val state = uiState.value) {
        is UiState.Success -> {
            // A Success whose data is null falls through this let and renders nothing.
            state.data?.let { overview ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = scrollState.verticalScrollState,
                    contentPadding = WindowInsets.navigationBars.asPaddingValues()
                ) {
                    // The selection is read while the list content is built; when it is null no
                    // switcher row is added and only the ordered sections appear.
                    val battingPitchingSelection = playerViewModel.getBattingPitchingSelection()
                    if (battingPitchingSelection != null) {
                        item {
                            // A choice in the switcher is handed back to the view model, which
                            // later decides what isPitchingSelected reports for the scroll-state
                            // choices below.
                            PlayerProfileBattingPitchingSwitcher(battingPitchingSelection) { selection ->
                                playerViewModel.updateBattingPitchingSelectionOverview(selection)
                            }
                        }
                    }

                    // Each entry is a string key matched against the branches below; an unknown
                    // key or a null section emits no content but still counts toward the spacer
                    // check.
                    itemsIndexed(overview.overviewItemOrder) { index, it ->
                        when (it) {
                            "upcoming_games" -> {
                                // A null next7Games skips the section; the header and item rows
                                // get separate scroll states, and a tap opens the Schedule tab.
                                overview.next7Games?.let {
                                    OverviewNextSevenGames(
                                        it,
                                        if (playerViewModel.isPitchingSelected()) scrollState.nextSevenGamesHeaderScrollStateSecondary else scrollState.nextSevenGamesHeaderScrollState,
                                        if (playerViewModel.isPitchingSelected()) scrollState.nextSevenGamesItemScrollStateSecondary else scrollState.nextSevenGamesItemScrollState,
                                        { navigateToTab(PlayerProfileTab.SCHEDULE) }
                                    )
                                }
                            }

                            "performance_chart" -> {
                                // The chart gets a lambda that reads the scroll flag for the
                                // active selection at call time and a second lambda that clears
                                // that flag.
                                overview.performanceChart?.let {
                                    PerformanceChart(
                                        it,
                                        if (playerViewModel.isPitchingSelected()) scrollState.performanceChartScrollStateSecondary else scrollState.performanceChartScrollState,
                                        { if (playerViewModel.isPitchingSelected()) scrollState.scrollPerformanceChartSecondary else scrollState.scrollPerformanceChart },
                                        {
                                            // Only the flag of the current selection is cleared,
                                            // so switching between batting and pitching leaves the
                                            // other flag as it was; both start as true.
                                            if (playerViewModel.isPitchingSelected()) {
                                                scrollState.scrollPerformanceChartSecondary = false
                                            } else {
                                                scrollState.scrollPerformanceChart = false
                                            }
                                        }
                                    )
                                }
                            }

                            "salary_and_contracts" ->
                                overview.salariesAndContracts?.let {
                                    // Salaries keep a separate horizontal position per selection,
                                    // chosen the same way as the other paired sections.
                                    OverviewSalariesAndContracts(
                                        it,
                                        if (playerViewModel.isPitchingSelected()) scrollState.salariesAndContractsScrollStateSecondary else scrollState.salariesAndContractsScrollState
                                    )
                                }
                            "news" ->
                                overview.news?.let {
                                    // News has no scroll state of its own; its tap action opens
                                    // the News tab.
                                    OverviewLatestNews(it) { navigateToTab(PlayerProfileTab.NEWS) }
                                }

                            "upcoming_starts" ->
                                UpcomingStarts(
                                    overview.upcomingStarts,
                                    if (playerViewModel.isPitchingSelected()) scrollState.upcomingStartsScrollStateSecondary else scrollState.upcomingStartsScrollState
                                ) {
                                    // Upcoming starts, like upcoming games, lead to the Schedule
                                    // tab.
                                    navigateToTab(PlayerProfileTab.SCHEDULE)
                                }

                            "next_game" ->
                                OverviewMatchup(overview.matchupCard!!, onFuboClicked)

                            "stats_and_projections" ->
                                overview.statsAndProjections?.let {
                                    // Stats and projections take a ScrollState rather than a
                                    // LazyListState, matching what rememberOverviewScrollState
                                    // creates for them, and link to the Stats tab.
                                    StatsAndProjectionsComponent(
                                        it,
                                        if (playerViewModel.isPitchingSelected()) scrollState.statsAndProjectionsScrollStateSecondary else scrollState.statsAndProjectionsScrollState,
                                        { navigateToTab(PlayerProfileTab.STATS) }
                                    )
                                }

                            "outlook" ->
                                overview.outlook?.let { FantasyOutlook(it) }

                            "quick_info" -> OverviewQuickInfoSection(overview.quickInfo)

                            "player_bio" -> overview.playerBio?.let { OverviewPlayerBio(it) }
                        }
                        // Adds an 8 dp gap after every entry but the last; with three keys, gaps
                        // follow indices 0 and 1 only.
                        if (index < overview.overviewItemOrder.size - 1) {
                            Spacer(Modifier.height(8.dp))
                        }
                    }

                    // A fixed 60 dp tail after all sections, added on top of the navigation-bar
                    // content padding.
                    item { Spacer(Modifier.fillMaxWidth().height(60.dp)) }
                }
            }
        }

        is UiState.Loading -> LoadingState(Modifier.fillMaxSize())

        else -> {}
    }
}

/**
 * Builds one OverviewScrollState for the overview tab, restoring it through
 * OverviewScrollState.Saver when saved state exists.
 */
@Composable
fun rememberOverviewScrollState(): OverviewScrollState {
    // The states are created here on every composition, in a fixed order, because
    // rememberSaveable's initializer is not composable and cannot call remember functions itself.
    val nextSevenGamesItemScrollState = rememberLazyListState()
    val nextSevenGamesHeaderScrollState = rememberLazyListState()
    // The outer list position has no Secondary twin, so vertical scroll stays the same across
    // batting and pitching.
    val verticalScrollState = rememberLazyListState()
    val performanceChartScrollState = rememberLazyListState()
    val upcomingStartsScrollState = rememberLazyListState()
    val salariesAndContractsScrollState = rememberLazyListState()
    // A plain ScrollState, since the stats section takes a ScrollState rather than a list state.
    val statsAndProjectionsScrollState = rememberScrollState()
    // The Secondary set repeats the primary horizontal states and is used while pitching is
    // selected.
    val nextSevenGamesItemScrollStateSecondary = rememberLazyListState()
    val nextSevenGamesHeaderScrollStateSecondary = rememberLazyListState()
    val performanceChartScrollStateSecondary = rememberLazyListState()
    val upcomingStartsScrollStateSecondary = rememberLazyListState()
    val salariesAndContractsScrollStateSecondary = rememberLazyListState()
    val statsAndProjectionsScrollStateSecondary = rememberScrollState()
    // The initializer runs only when nothing was saved. After restoration,
    // OverviewScrollState.Saver builds the instance instead.
    return rememberSaveable(saver = OverviewScrollState.Saver) {
        // Arguments are positional: seven primary states, then a boolean, then six Secondary
        // states, then another boolean, and both booleans start as true.
        OverviewScrollState(
            nextSevenGamesItemScrollState,
            nextSevenGamesHeaderScrollState,
            verticalScrollState,
            performanceChartScrollState,
            upcomingStartsScrollState,
            salariesAndContractsScrollState,
            statsAndProjectionsScrollState,
            true,
            nextSevenGamesItemScrollStateSecondary,
            nextSevenGamesHeaderScrollStateSecondary,
            performanceChartScrollStateSecondary,
            upcomingStartsScrollStateSecondary,
            salariesAndContractsScrollStateSecondary,
            statsAndProjectionsScrollStateSecondary,
            true
        )
    }
}
