/*
 * Shows a player's betting odds tab, driven by the view model's odds UI state. On first
 * composition it asks the view model to fetch odds, then collects `oddsUiState` with lifecycle
 * awareness and chooses a success, empty or loading layout. On success it builds a lazy list with
 * a betting call to action, game lines and optional player props. Each tap passes a URL from the
 * loaded data to `onMakeABetClicked`. Screen width sets the odds column width and whether game
 * lines are abbreviated.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerViewModel
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.LoadingState

/**
 * The caller supplies `lazyListState`, so it can observe or restore the list's scroll position.
 * `height` is used only to size the empty state, and the click callback may receive a null URL.
 */
@Composable
fun ProfileOddsScreen(
    playerViewModel: PlayerViewModel = viewModel(),
    lazyListState: LazyListState,
    height: Dp,
    onMakeABetClicked: (String?) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Only widths above 600dp get 128dp columns, so a 411dp phone gets 64dp and a 601dp tablet
    // gets 128dp.
    val columnWidth = if (screenWidthDp > 600) 128.dp else 64.dp
    // Abbreviation applies only below 375dp, so a 360dp screen abbreviates and a 375dp screen does
    // not.
    val condensedAwayColumn = screenWidthDp < 375

    // Because the key is `Unit`, this runs once each time the screen enters composition, not on
    // recomposition; the view model decides whether a network fetch actually happens.
    LaunchedEffect(Unit) {
        playerViewModel.fetchPlayerOddsIfNecessary()
    }
    val uiState by playerViewModel.oddsUiState.collectAsStateWithLifecycle()

    // This lets the empty state scroll inside its fixed height when its content is taller.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfaceSecondary)
    ) {
        // Any state other than these three leaves only the background box visible.
        when (uiState) {
            is UiState.Success -> {
                // A delegated `by` property cannot be smart-cast, so it is cast again here; if
                // `data` is null, nothing is drawn.
                val data = (uiState as? UiState.Success)?.data
                // The padding keeps the last item above the system navigation bar.
                val contentPadding = WindowInsets.navigationBars.asPaddingValues()
                if (data != null) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = contentPadding
                    ) {
                        item {
                            // Bet mgm call to action
                            BetMGMRow {
                                onMakeABetClicked(data.betMGMUrl)
                            }
                            Spacer(Modifier.height(8.dp))
                        }
                        item {
                            // Game lines for the matchup
                            OddsGameLinesSection(
                                data.gameLines,
                                columnWidth = columnWidth,
                                useAbbreviation = condensedAwayColumn,
                                isTappable = data.isGamblingPartner,
                                onOddsClick = { onMakeABetClicked(data.gameLines.oddsUrl) })
                            Spacer(Modifier.height(8.dp))
                        }
                        // The props section is added only when the data enables it; the list then
                        // holds just two items.
                        if (data.showPlayerProps) {
                            item {
                                // player props
                                PlayerPropsSection(
                                    data.playerProps,
                                    columnWidth,
                                    data.isGamblingPartner,
                                    { onMakeABetClicked(data.playerPropsOddsUrl) })
                            }
                        }
                    }
                }
            }

            is UiState.Empty -> {
                // The fixed caller height together with vertical scrolling keeps the empty message
                // sized to the tab area.
                EmptyState(
                    iconRes = R.drawable.no_data,
                    title = stringResource(R.string.research_no_data),
                    message = stringResource(R.string.player_profile_odds_no_data_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .verticalScroll(scrollState),
                )
            }

            is UiState.Loading -> {
                // While loading, the spinner fills the whole box in place of any list.
                LoadingState(
                    modifier = Modifier.fillMaxSize(),
                )
            }

            else -> Unit
        }
    }
}
