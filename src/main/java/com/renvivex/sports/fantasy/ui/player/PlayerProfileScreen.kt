/*
 * Renders the player profile screen: a collapsing top bar with the player marquee and a tab row, a
 * body that composes the selected tab's content, and the dialogs raised by errors, alerts and
 * status messages. PlayerProfileScreen collects state from two view models and derives the colors
 * and the tab list. It hands these to PlayerProfileMarquee and PlayerProfileTabRow. Taps flow back
 * either as changes to local state (selectedTabIndex or the alert fields) or as calls to the
 * caller's lambdas and to view-model methods. PlayerProfileTabRow turns the tab list into labelled
 * items with an accent indicator, and PlayerProfileBattingPitchingSwitcher maps a two-way
 * selection to and from a segmented control index.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_white
import com.renvivex.sports.fantasy.data.datatable.IconAlert
import com.renvivex.sports.fantasy.ui.DropPlayerViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.tabs.gamelog.ProfileGamelogScreen
import com.renvivex.sports.fantasy.ui.player.tabs.gamelog.rememberGameLogScrollState
import com.renvivex.sports.fantasy.ui.player.tabs.news.ProfileNewsScreen
import com.renvivex.sports.fantasy.ui.player.tabs.odds.ProfileOddsScreen
import com.renvivex.sports.fantasy.ui.player.tabs.overview.ProfileOverviewScreen
import com.renvivex.sports.fantasy.ui.player.tabs.overview.rememberOverviewScrollState
import com.renvivex.sports.fantasy.ui.player.tabs.schedule.ProfileScheduleScreen
import com.renvivex.sports.fantasy.ui.player.tabs.stats.ProfileStatsScreen
import com.renvivex.sports.fantasy.ui.player.tabs.stats.rememberCareerStatsScrollState
import com.renvivex.sports.fantasy.view.ToastInfo
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyScrollableTabRow
import com.renvivex.sports.fantasy.view.composables.SegmentedController
import com.renvivex.sports.fantasy.view.composables.NoRipple
import com.renvivex.sports.fantasy.view.composables.fromHex
import com.renvivex.sports.fantasy.view.composables.TabRowDefaults as FantasyTabRowDefaults
import kotlinx.coroutines.launch

/**
 * Wires the two view models to the UI and owns the local UI state: the selected tab, the pending
 * alert dialogs and the measured body height. Marquee actions that carry an alert open a dialog;
 * the rest go to the caller's callbacks or the view models. A successful drop ends the screen by
 * calling navigateUp with the toast data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerProfileScreen(
    playerViewModel: PlayerViewModel = viewModel(),
    dropPlayerViewModel: DropPlayerViewModel = viewModel(),
    navigateUp: (navigationResult: ToastInfo?) -> Unit,
    onAddClicked: (PlayerProfileActionIcon.Add) -> Unit,
    onTradeClicked: (PlayerProfileActionIcon.Trade) -> Unit,
    onTradePartnerClicked: (PlayerProfileActionIcon.Trade, String?, Boolean) -> Unit,
    onBetMGMClicked: (url: String?) -> Unit,
    onFuboClicked: () -> Unit,
    onTabShown: (PlayerProfileTab) -> Unit,
    onDraftAction: (PlayerProfileDraftAction) -> Unit,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state, and every new value causes recomposition.
    val playerProfileViewData by playerViewModel.playerProfileViewData.collectAsStateWithLifecycle()
    val dropPlayerUiState by dropPlayerViewModel.dropPlayerUiState.collectAsStateWithLifecycle()
    val scoutPlayerLoadingState by playerViewModel.scoutPlayerLoadingState.collectAsStateWithLifecycle()
    val playerProfileEvent by playerViewModel.playerProfileEvents.collectAsStateWithLifecycle()

    // Height of the body area, captured on its first measurement and then reused by every tab; it
    // is null until then, and the tabs read it as 0.dp meanwhile.
    var gamelogScreenHeight by remember { mutableStateOf<Dp?>(null) }

    // Passed to both the marquee and the tab row, so both work from the same height for the tab
    // strip.
    val tabsAndDividerHeight = 48.dp

    val topAppBarState = rememberTopAppBarState()
    // Exit-until-collapsed shrinks the top bar as content scrolls up and expands it again only
    // when the content returns to its top; a null snap spec leaves the bar wherever the scroll
    // stops instead of snapping it fully open or shut.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topAppBarState,
        snapAnimationSpec = null
    )

    // Set when an add, trade or drop action carries an alert; while it is non-null, a dialog is
    // shown at the end of this function, and closing that dialog sets it back to null.
    var alertToShow by remember { mutableStateOf<IconAlert?>(null) }
    var playerStatusMessageAlertToShow by remember { mutableStateOf<PlayerStatusMessage?>(null) }
    // rememberSaveable keeps the selected tab across configuration changes. The value indexes into
    // tabs, so index 4 means ODDS for football and SCHEDULE otherwise.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }

    // only football leagues get the odds tab, the others get the schedule tab
    val tabs = if (playerViewModel.fantasyTeam?.sport == "football") {
        listOf(
            PlayerProfileTab.OVERVIEW,
            PlayerProfileTab.GAMELOG,
            PlayerProfileTab.NEWS,
            PlayerProfileTab.STATS,
            PlayerProfileTab.ODDS,
        )
    } else {
        listOf(
            PlayerProfileTab.OVERVIEW,
            PlayerProfileTab.GAMELOG,
            PlayerProfileTab.NEWS,
            PlayerProfileTab.STATS,
            PlayerProfileTab.SCHEDULE,
        )
    }

    // Each tab's scroll state is hoisted here because a tab's composable leaves composition when
    // another tab is selected; keeping the state here lets switching away and back restore the
    // earlier position.
    val overviewScrollState = rememberOverviewScrollState()
    val gamelogScrollState = rememberGameLogScrollState()
    val newsScrollState = rememberLazyListState()
    val statsScrollState = rememberCareerStatsScrollState()
    val oddsScrollState = rememberLazyListState()
    val scheduleScrollState = rememberLazyListState()

    // Runs the suspend scroll resets when the overview jumps to another tab.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    val density = LocalDensity.current

    // Before view data arrives, both colors are transparent. Otherwise a missing or unparsable hex
    // falls back to the theme toolbar color. With addBackgroundOverlay set, black at alpha 33 of
    // 255 (about 13 percent) is composited over the color to darken it.
    val backgroundColor = if (playerProfileViewData == null) {
        Color.Transparent
    } else {
        playerProfileViewData?.backgroundColor?.let { hex ->
            val color = Color.fromHex(hex) ?: FantasyTheme.colors.dynamicToolbarBackground
            if (playerProfileViewData?.addBackgroundOverlay == true) {
                Color(0, 0, 0, 33).compositeOver(color)
            } else {
                color
            }
        } ?: FantasyTheme.colors.dynamicToolbarBackground
    }
    // The accent color is used for the tab indicator and is also passed to the marquee; a missing
    // or unparsable hex gives ucp_white.
    val accentColor = if (playerProfileViewData == null) {
        Color.Transparent
    } else {
        playerProfileViewData?.accentColor?.let { hex -> Color.fromHex(hex) } ?: ucp_white
    }

    // Attaching the nested scroll connection here lets scrolling in any tab body drive the top
    // bar's collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Box(
                modifier = Modifier.background(backgroundColor),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // zIndex 2 draws the marquee above its siblings in this box, the tab row and the
                // divider, so where they overlap the marquee stays on top.
                Box(modifier = Modifier.zIndex(2f)) {
                    PlayerProfileMarquee(
                        playerData = playerProfileViewData,
                        dropInProgress = dropPlayerUiState is UiState.Loading,
                        scoutInProgress = scoutPlayerLoadingState,
                        // going back carries no result
                        onBackPressed = { navigateUp(null) },
                        onAddClicked = { action ->
                            if (action.alert != null) {
                                // An alert blocks the action: the alert is shown instead and the
                                // caller's callback is not called. Trade and drop use the same
                                // gate below.
                                alertToShow = action.alert
                            } else {
                                onAddClicked(action)
                            }
                        },
                        onTradeClicked = { action ->
                            if (action.alert != null) {
                                alertToShow = action.alert
                            } else {
                                onTradeClicked(action)
                            }
                        },
                        onTradePartnerClicked = { action, playerId ->
                            onTradePartnerClicked(
                                action,
                                playerId,
                                playerViewModel.isTradePartnerRestricted(playerId)
                            )
                        },
                        onDropClicked = { action ->
                            if (action.alert != null) {
                                alertToShow = action.alert
                            } else {
                                // A null id or display name is passed to the drop flow as an empty
                                // string.
                                dropPlayerViewModel.startDropPlayerFlow(
                                    context = context,
                                    playerId = action.playerId ?: "",
                                    playerName = action.playerDisplayName ?: "",
                                )
                            }
                        },
                        onScoutClicked = { viewData ->
                            playerViewModel.updateScoutPlayer(!viewData.isOnScoutTeam)
                        },
                        onStatusClicked = {
                            playerProfileViewData?.playerStatusMessage?.let { playerStatusMessage ->
                                playerStatusMessageAlertToShow = playerStatusMessage
                            }
                        },
                        onDraftActionClicked = onDraftAction,
                        scrollBehavior = scrollBehavior,
                        tabHeight = tabsAndDividerHeight,
                        backgroundColor = backgroundColor,
                        accentColor = accentColor
                    )
                }
                // The tabs and their divider appear only once view data exists, so while loading
                // the top bar shows the marquee alone.
                if (playerProfileViewData != null) {
                    PlayerProfileTabRow(
                        tabs = tabs,
                        selectedTabIndex = selectedTabIndex,
                        tabHeight = tabsAndDividerHeight,
                        backgroundColor = backgroundColor,
                        accentColor = accentColor,
                        onTabClicked = { index -> selectedTabIndex = index },
                    )
                    Divider(
                        thickness = 0.5.dp,
                        color = FantasyTheme.colors.dynamicBorder,
                    )
                }
            }
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
                .padding(
                    start = innerPadding.calculateStartPadding(layoutDirection = LayoutDirection.Ltr),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(layoutDirection = LayoutDirection.Ltr),
                    bottom = 0.dp
                )
                .onSizeChanged { size ->
                    if (gamelogScreenHeight == null) {
                        // Only the first reported size is stored; later changes leave the stored
                        // height alone, including those caused by the Scaffold's top padding
                        // shrinking as the bar collapses.
                        gamelogScreenHeight = with(density) { size.height.toDp() }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the selected tab is composed. The body box takes its start, end and top from
            // the Scaffold padding, with start and end resolved as left-to-right and the bottom
            // padding kept at zero.
            when (tabs[selectedTabIndex]) {
                PlayerProfileTab.OVERVIEW -> {
                    // A view-all link switches tabs by setting selectedTabIndex to the target's
                    // position in tabs. The scroll reset is launched in scope and does not hold up
                    // the tab change.
                    ProfileOverviewScreen(
                        scrollState = overviewScrollState,
                        navigateToTab = { viewAllTab ->
                            scope.launch {
                                // start the target tab from its top
                                when (viewAllTab) {
                                    // Only NEWS, SCHEDULE and STATS are reset; any other target
                                    // keeps its scroll position.
                                    PlayerProfileTab.NEWS -> newsScrollState.scrollToItem(0)
                                    PlayerProfileTab.SCHEDULE -> scheduleScrollState.scrollToItem(0)
                                    PlayerProfileTab.STATS -> statsScrollState.resetScroll()
                                    else -> {}
                                }
                            }
                            selectedTabIndex = tabs.indexOf(viewAllTab)
                        },
                        onFuboClicked = onFuboClicked,
                    )
                }
                PlayerProfileTab.GAMELOG -> {
                    // Gamelog, stats and odds receive the measured height as a height, while news
                    // and schedule receive it as top padding; all use 0.dp before the first
                    // measurement.
                    ProfileGamelogScreen(
                        gameLogScrollState = gamelogScrollState,
                        height = gamelogScreenHeight ?: 0.dp
                    )
                }

                PlayerProfileTab.NEWS -> {
                    ProfileNewsScreen(
                        lazyListState = newsScrollState,
                        topPadding = gamelogScreenHeight ?: 0.dp
                    )
                }

                PlayerProfileTab.STATS -> {
                    ProfileStatsScreen(
                        careerStatsScrollState = statsScrollState,
                        height = gamelogScreenHeight ?: 0.dp
                    )
                }

                PlayerProfileTab.ODDS -> {
                    ProfileOddsScreen(
                        lazyListState = oddsScrollState,
                        height = gamelogScreenHeight ?: 0.dp,
                        onMakeABetClicked = onBetMGMClicked,
                    )
                }

                PlayerProfileTab.SCHEDULE -> {
                    ProfileScheduleScreen(
                        lazyListState = scheduleScrollState,
                        topListPadding = gamelogScreenHeight ?: 0.dp
                    )
                }
            }
        }

        // The dialog stays up while the event remains Error; both ways of closing it go through
        // clearEvents.
        when (val playerProfileEventType = playerProfileEvent) {
            is PlayerProfileEvent.Error -> {
                FantasyDialog(
                    titleText = stringResource(R.string.error_dialog_title),
                    messageText = playerProfileEventType.message ?: "",
                    confirmText = stringResource(R.string.ok),
                    onConfirmClicked = { playerViewModel.clearEvents() },
                    onDismissRequest = { playerViewModel.clearEvents() }
                )
            }

            else -> {}
        }

        // The drop state drives the end of the drop flow: an error shows a dialog that is closed
        // through reset, and success leaves the screen.
        when (val dropPlayerUiStateType = dropPlayerUiState) {
            is UiState.Error -> {
                FantasyDialog(
                    titleText = stringResource(R.string.error_dialog_title),
                    messageText = dropPlayerUiStateType.errorMessage ?: "",
                    confirmText = stringResource(R.string.ok),
                    onConfirmClicked = { dropPlayerViewModel.reset() },
                    onDismissRequest = { dropPlayerViewModel.reset() },
                )
            }

            is UiState.Success -> {
                // Keyed on Unit, this effect runs once each time the Success branch enters
                // composition. navigateUp receives the success data as its result, and reset then
                // clears the state so the branch leaves composition.
                LaunchedEffect(Unit) {
                    navigateUp((dropPlayerUiState as? UiState.Success<ToastInfo>)?.data)
                    dropPlayerViewModel.reset()
                }
            }

            else -> {}
        }

        // Fires on first composition and on every tab change, including switches made from
        // view-all links, and reports the tab now shown.
        LaunchedEffect(selectedTabIndex) {
            onTabShown(tabs[selectedTabIndex])
        }
    }

    // These dialogs sit outside the Scaffold content, so they appear over the whole screen, top
    // bar included.
    alertToShow?.let { toShow ->
        FantasyDialog(
            titleText = toShow.title,
            messageText = toShow.message ?: "",
            confirmText = stringResource(R.string.ok),
            onConfirmClicked = { alertToShow = null },
            onDismissRequest = { alertToShow = null }
        )
    }

    // Opened by tapping the status in the marquee, and only when the view data has a status
    // message; the dialog shows that message's title and desc.
    playerStatusMessageAlertToShow?.let { toShow ->
        FantasyDialog(
            titleText = toShow.title,
            messageText = toShow.desc ?: "",
            confirmText = stringResource(R.string.ok),
            onConfirmClicked = { playerStatusMessageAlertToShow = null },
            onDismissRequest = { playerStatusMessageAlertToShow = null }
        )
    }
}

/**
 * Builds a scrollable row with one label per tab, in the same order as tabs, so a tapped item's
 * index maps straight back to the caller's list.
 */
@Composable
fun PlayerProfileTabRow(
    tabs: List<PlayerProfileTab>,
    selectedTabIndex: Int,
    tabHeight: Dp,
    backgroundColor: Color,
    accentColor: Color,
    onTabClicked: (Int) -> Unit,
) {
    FantasyScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = backgroundColor,
        contentColor = FantasyTheme.colors.dynamicTextPrimary,
        height = 16.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = with(FantasyTabRowDefaults) {
                    // The indicator is offset to the selected tab's measured position, so
                    // selectedTabIndex must be within tabPositions. It is 4 dp tall, has rounded
                    // top corners and uses the accent color.
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                }.clip(shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
                height = 4.dp,
                color = accentColor,
            )
        },
        divider = {},
    ) {
        // Labels come from string resources keyed by tab. The when covers every tab value, so
        // adding a tab value requires adding a label here.
        tabs.forEachIndexed { index, item ->
            val label = when (item) {
                PlayerProfileTab.OVERVIEW -> stringResource(R.string.player_profile_tab_overview)
                PlayerProfileTab.GAMELOG -> stringResource(R.string.player_profile_tab_gamelog)
                PlayerProfileTab.NEWS -> stringResource(R.string.player_profile_tab_news)
                PlayerProfileTab.STATS -> stringResource(R.string.player_profile_tab_stats)
                PlayerProfileTab.ODDS -> stringResource(R.string.player_profile_tab_odds)
                PlayerProfileTab.SCHEDULE -> stringResource(R.string.player_profile_tab_schedule)
            }
            NoRipple {
                PlayerProfileTabItem(
                    tabHeight = tabHeight,
                    selectedTabIndex = selectedTabIndex,
                    index = index,
                    onTabClicked = { onTabClicked(index) },
                    title = label,
                )
            }
        }
    }
}

/**
 * Two-segment control for choosing batting or pitching, with a divider below it. The caller holds
 * the selection and receives changes through onSelectionChanged.
 */
@Composable
fun PlayerProfileBattingPitchingSwitcher(
    selection: PlayerProfileBattingPitchingSelection = PlayerProfileBattingPitchingSelection.Batting,
    onSelectionChanged: (PlayerProfileBattingPitchingSelection) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = FantasyTheme.colors.surfacePrimary)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            SegmentedController(
                labels = listOf(
                    stringResource(R.string.player_profile_batting),
                    stringResource(R.string.player_profile_pitching)
                ),
                selectedIndex = when (selection) {
                    // Batting maps to index 0 and Pitching to index 1, matching the order of the
                    // labels above.
                    PlayerProfileBattingPitchingSelection.Batting -> 0
                    PlayerProfileBattingPitchingSelection.Pitching -> 1
                },
                onIndexChanged = { value ->
                    if (value == 0) {
                        // Indexes other than 0 and 1 are ignored, and no callback fires for them.
                        onSelectionChanged(PlayerProfileBattingPitchingSelection.Batting)
                    } else if (value == 1) {
                        onSelectionChanged(PlayerProfileBattingPitchingSelection.Pitching)
                    }
                }
            )
        }
        FantasyDivider()
    }
}
