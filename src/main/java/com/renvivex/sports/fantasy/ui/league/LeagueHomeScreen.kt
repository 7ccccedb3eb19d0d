/*
 * Builds the league home screen: a collapsing top bar with settings actions over a body that
 * follows the view model's UI state. LeagueHomeScreen collects the tooltip flag, the UI state and
 * the event state from LeagueHomeViewModel. On success it hands the data to LeagueHomeContent,
 * which turns each component into a lazy-list item with dividers between items, and it places an
 * ad view under the list. Navigation arrives as lambdas that are only passed down, so the screen
 * itself never navigates. An Error event shows a dialog over whatever state is drawn.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.view.FantasyAdView
import com.renvivex.sports.fantasy.view.composables.FantasyAppBarNavigationIcon
import com.renvivex.sports.fantasy.view.composables.FantasyCollapsingAppBar
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasyTooltip
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * Entry point for the league home route. Because model has a default but the parameters after it
 * do not, a caller that omits model must pass every later argument by name. The view model from
 * viewModel() is scoped to the nearest ViewModelStoreOwner. It supplies the UI state, the events,
 * the tooltip flag, the ad setup inputs and the card-dismiss and clear-event actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueHomeScreen(
    model: LeagueHomeViewModel = viewModel(),
    spec: TrackingSpec?,
    goToDraftResults: () -> Unit,
    goToSchedule: () -> Unit,
    goToStandings: () -> Unit,
    goToTransactions: () -> Unit,
    goToTransactionDetails: (TransactionListItem) -> Unit,
    goToLeagueSettings: () -> Unit,
    goToCommishTools: () -> Unit,
    goToNotifications: () -> Unit,
    goToWaiverOrder: () -> Unit,
    goToDraftSettings: () -> Unit,
    goToDraftRoom: () -> Unit,
    goToFantasyJournalist: () -> Unit,
    goToRecapArticle: (articleId: String, leagueId: String) -> Unit,
    goToMessageBoard: (postGuid: String) -> Unit,
    openLobby: () -> Unit,
) {
    // The same behavior object is wired into the Scaffold's nestedScroll and into the app bar.
    // Scrolling the list first collapses the bar fully before the list itself moves.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Local copy of the view model's tooltip flag, remembered across recompositions. It is passed
    // down as the State holder rather than as its value.
    val showTooltip = remember { mutableStateOf(false) }

    // With Unit as the key, this starts once when the screen enters composition and collects until
    // the screen leaves it. Each emission overwrites the local flag, so only the latest value is
    // shown.
    LaunchedEffect(Unit) {
        model.showTooltip.collect {
            showTooltip.value = it
        }
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            FantasyCollapsingAppBar(
                stringResource(id = R.string.title_league),
                icon = FantasyAppBarNavigationIcon.LOBBY,
                onNavigationIconClicked = openLobby,
                actions = {
                    LeagueHomeScreenActions(
                        model = model,
                        goToLeagueSettings = goToLeagueSettings,
                        goToCommishTools = goToCommishTools,
                        showTooltip = showTooltip,
                    )
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = 0.dp, // No bottom padding so ad bar goes to edge
            )) {
            // Both flows are collected only while the lifecycle is at least STARTED. Reading them
            // here, inside the Box content, keeps recomposition on a state change within this
            // lambda.
            val state = model.leagueHomeUiState.collectAsStateWithLifecycle().value
            val events = model.leagueHomeEvents.collectAsStateWithLifecycle().value

            // Only Loading and Success draw anything. Success with null data draws nothing because
            // the let block is skipped, and every other UiState falls into the empty else branch.
            when (state) {
                is UiState.Loading -> LoadingState(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(FantasyTheme.colors.surfaceSecondary)
                )

                is UiState.Success -> state.data?.let { data ->
                    Column(modifier = Modifier.fillMaxSize()) {
                        // weight(1f) gives the list all the height the ad view leaves free, which
                        // keeps the ad pinned at the bottom. The bottom padding of 0.dp above lets
                        // it reach the edge.
                        LeagueHomeContent(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .background(FantasyTheme.colors.surfaceSecondary),
                            data = data,
                            goToStandings = goToStandings,
                            goToSchedule = goToSchedule,
                            goToWaiverOrder = goToWaiverOrder,
                            dismissLeagueSetupCard = { model.dismissLeagueSetupCard(it) },
                            goToDraftSettings = goToDraftSettings,
                            goToDraftResults = goToDraftResults,
                            goToDraftRoom = goToDraftRoom,
                            goToTransactions = goToTransactions,
                            goToTransactionDetails = goToTransactionDetails,
                            goToCommishTools = goToCommishTools,
                            goToNotifications = goToNotifications,
                            goToFantasyJournalist = goToFantasyJournalist,
                            goToRecapArticle = goToRecapArticle,
                            goToMessageBoard = { contentCount -> goToMessageBoard(contentCount) },
                        )
                        // The factory runs once, when the view is created. update and onReset are
                        // empty, so later changes to model.fantasyTeam, spec or prefs are never
                        // pushed into an existing ad view.
                        AndroidView(
                            factory = { context ->
                                FantasyAdView(context).apply {
                                    // spec is nullable, so the page-view guid passed to setup can
                                    // be null when no tracking spec is given.
                                    setup(model.fantasyTeam, AdPage.League, spec?.pageViewGuid, model.prefs)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(FantasyTheme.colors.surfaceSecondary),
                            onReset = {},
                            update = {}
                        )
                    }
                }

                else -> {}
            }

            // Events are kept apart from the UI state, so this dialog can appear over Loading or
            // Success content. It is drawn after that content in the Box. The dialog stays up for
            // as long as events is an Error. A null message shows as empty text, and both confirm
            // and dismiss call model.clearEvents().
            if (events is LeagueHomeEvent.Error) {
                FantasyDialog(
                    titleText = stringResource(id = R.string.error_dialog_title),
                    messageText = events.message ?: "",
                    confirmText = stringResource(id = R.string.ok),
                    onConfirmClicked = { model.clearEvents() },
                    onDismissRequest = { model.clearEvents() }
                )
            }
        }
    }
}

/**
 * Emits one lazy item per entry of data.components, in list order. Each component type uses a
 * fixed key, and LazyColumn requires unique keys, so the list must not hold two components of the
 * same type.
 */
@Composable
private fun LeagueHomeContent(
    modifier: Modifier,
    data: LeagueHomeViewData,
    goToDraftResults: () -> Unit,
    goToSchedule: () -> Unit,
    goToStandings: () -> Unit,
    goToTransactions: () -> Unit,
    goToTransactionDetails: (TransactionListItem) -> Unit,
    goToCommishTools: () -> Unit,
    goToNotifications: () -> Unit,
    goToWaiverOrder: () -> Unit,
    dismissLeagueSetupCard: (uniqueId: String) -> Unit,
    goToDraftSettings: () -> Unit,
    goToDraftRoom: () -> Unit,
    goToFantasyJournalist: () -> Unit,
    goToRecapArticle: (articleId: String, leagueId: String) -> Unit,
    goToMessageBoard: (postGuid: String) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The index is needed only to decide whether a divider follows this component.
        data.components.forEachIndexed { index, component ->
            when (component) {
                is LeagueHomeComponent.LeagueSetup -> item(key = "league_setup") {
                    // The dismiss callback receives the card's unique id. LeagueHomeScreen
                    // forwards it to model.dismissLeagueSetupCard.
                    LeagueSetupItem(
                        component = component,
                        goToCommishTools = goToCommishTools,
                        dismissLeagueSetupCard = dismissLeagueSetupCard,
                    )
                }

                is LeagueHomeComponent.WaiverStart -> item(key = "waivers_start") {
                    // Like TradeDeadlineItem and OverviewItem, this also receives the whole view
                    // data, not just its own component.
                    WaiverStartItem(
                        component = component,
                        data = data,
                    )
                }

                is LeagueHomeComponent.TradeDeadline -> item(key = "trade_deadline") {
                    TradeDeadlineItem(
                        component = component,
                        data = data,
                    )
                }

                is LeagueHomeComponent.Transactions -> item(key = "transactions") {
                    TransactionsItem(
                        component = component,
                        goToTransactions = goToTransactions,
                        goToTransactionDetails = goToTransactionDetails,
                    )
                }

                is LeagueHomeComponent.Champions -> item(key = "champions") {
                    ChampionsItem(component = component)
                }

                is LeagueHomeComponent.Overview -> item(key = "overview") {
                    OverviewItem(
                        component = component,
                        data = data,
                        goToSchedule = goToSchedule,
                        goToStandings = goToStandings,
                        goToWaiverOrder = goToWaiverOrder,
                        goToMessageBoard = goToMessageBoard,
                        goToNotifications = goToNotifications,
                        goToFantasyJournalist = goToFantasyJournalist,
                    )
                }

                is LeagueHomeComponent.Draft -> item(key = "draft_config") {
                    DraftItem(
                        component = component,
                        goToDraftSettings = goToDraftSettings,
                        goToDraftRoom = goToDraftRoom,
                    )
                }

                is LeagueHomeComponent.WeeklyRecap -> item(key = "weekly_recap") {
                    // WeeklyRecapItem returns a function that takes the item scope. It is invoked
                    // at once with the LazyItemScope receiver, this, so it can use item-scoped
                    // modifiers.
                    WeeklyRecapItem(
                        component = component,
                        goToRecapArticle = goToRecapArticle,
                    )(this)
                }

                is LeagueHomeComponent.DraftResultSection -> item(key = "draft_results_section") {
                    // Uses the same call-then-invoke pattern as WeeklyRecapItem. Here the full
                    // view data is passed under the name viewData.
                    DraftResultsItem(
                        component = component,
                        viewData = data,
                        goToRecapArticle = goToRecapArticle,
                        goToDraftResults = goToDraftResults,
                    )(this)
                }

                is LeagueHomeComponent.FeaturedDraftRecap -> item(key = "featured_draft_recap") {
                    FeaturedDraftRecapItem(
                        component = component,
                        goToDraftResults = goToDraftResults,
                        goToRecapArticle = goToRecapArticle,
                    )
                }

                is LeagueHomeComponent.FeaturedPowerRanking -> item(key = "featured_power_rankings") {
                    FeaturedPowerRankingItem(
                        component = component,
                        goToRecapArticle = goToRecapArticle,
                    )
                }
            }

            // Dividers go only between components, never after the last one. For example, with 3
            // components the lastIndex is 2, so dividers follow indexes 0 and 1, giving 5 items.
            // Divider items have no key, so LazyColumn falls back to position-based keys for them.
            if (index < data.components.lastIndex) {
                item {
                    LeagueHomeSectionDivider()
                }
            }
        }
    }
}

/**
 * Settings action for the top bar. A commissioner's tap opens a dropdown of actions, while anyone
 * else goes straight to league settings. The tooltip wraps both the button and the menu.
 */
@Composable
fun LeagueHomeActionIcons(
    isCommissioner: Boolean,
    showTooltip: Boolean,
    goToLeagueSettings: () -> Unit,
    goToCommishTools: () -> Unit,
) {
    // Remembered locally, so the menu's open state survives recomposition but is not shared with
    // the view model.
    val menuOpen = remember { mutableStateOf(false) }
    // The disabled color is supplied but applies only if the button is ever disabled. This
    // IconButton is always enabled.
    val iconColors = IconButtonDefaults.iconButtonColors(
        contentColor = FantasyTheme.colors.iconPrimary,
        disabledContentColor = FantasyTheme.colors.disabled,
    )

    // Unlike in the screen, showTooltip here is a plain Boolean, so visibility follows whatever
    // value the caller passes on each recomposition.
    FantasyTooltip(
        title = stringResource(id = R.string.tooltip_league_settings_title),
        message = stringResource(id = R.string.tooltip_league_settings_message),
        buttonText = stringResource(id = R.string.tooltip_got_it),
        showTooltip = showTooltip,
    ) {
        // Branches on isCommissioner at tap time. A non-commissioner's tap never opens the menu.
        IconButton(
            onClick = {
                if (isCommissioner) {
                    menuOpen.value = true
                } else {
                    goToLeagueSettings()
                }
            },
            colors = iconColors,
        ) {
            SettingsIcon()
        }

        // Visible only while menuOpen is true. A dismiss, such as an outside tap, sets it back to
        // false.
        FantasyDropdownMenu(
            expanded = menuOpen.value,
            onDismissRequest = {
                menuOpen.value = false
            },
            width = FantasyDropdownMenuWidth.LARGE,
        ) {
            // Receives the menuOpen State holder itself as expanded, along with both navigation
            // lambdas for the menu entries.
            ActionMenuItems(
                goToCommishTools = goToCommishTools,
                goToLeagueSettings = goToLeagueSettings,
                expanded = menuOpen,
            )
        }
    }
}
