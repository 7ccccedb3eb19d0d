/*
 * Renders a player news list with optional filter dropdowns, plus the header and top bar used when
 * one news item is open. PlayerNewsScreen collects the filter and news flows from
 * PlayerNewsViewModel, shows each dropdown whose state has loaded, and hands filter picks back to
 * the model's update methods. News arrives as UiState and is drawn as a one- or two-column grid of
 * PlayerNewsItem cells. Reaching the end of that grid asks the model for more news while it
 * reports more pages. A news click first records the selection in the model and then calls the
 * caller's navigation callback.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownFilter
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import kotlinx.coroutines.launch

/**
 * Ties the view model's flows to the UI: filter changes go to the model, scroll position drives
 * paging, and profile or news clicks go out through the two callbacks.
 */
@Composable
fun PlayerNewsScreen(
    model: PlayerNewsViewModel = viewModel(),
    showProfile: (DataTablePlayer) -> Unit,
    showNews: () -> Unit,
) {
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // the started state.
    val filtersVisible by model.filtersUiState.collectAsStateWithLifecycle()
    val playerNewsUiState by model.playerNewsUiState.collectAsStateWithLifecycle()
    val proTeamsFilterUiState by model.proTeamsFilterUiState.collectAsStateWithLifecycle()
    val positionsFilterUiState by model.positionsFilterUiState.collectAsStateWithLifecycle()
    val rosteredStatusFilterUiState by model.rosteredStatusFilterUiState.collectAsStateWithLifecycle()
    // Read as a plain property rather than collected, so the screen sees a new value only when it
    // recomposes for another reason or the property is itself Compose state.
    val paginationState = model.paginationState

    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Request the next page once the last visible item is within the final few items of the list
    val shouldStartPaginate = remember {
        // With 20 items the threshold is 14, so a last visible index of 14 or more requests a
        // page. If nothing is visible, the fallback of -9 stays below the threshold for any
        // non-negative count. The count includes the loading footer row while a page is loading.
        derivedStateOf {
            model.hasMore && (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: -9) >= (listState.layoutInfo.totalItemsCount - 6)
        }
    }
    // Builds a function value rather than scrolling at once; each call launches a fresh jump to
    // the top in the composition's scope.
    val resetListState = {
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    // Keyed on the boolean, so the effect runs only when the flag changes. While the flag stays
    // true, no further page is requested from here, and none is requested if a page was still
    // loading when the flag turned true.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value && paginationState == PaginationState.IDLE) {
            model.getMoreNews()
        }
    }

    Column {
        // A dropdown appears only when its state is Success with non-null data. The spacer after
        // it disappears with it, so the loaded dropdowns close up without a gap.
        if (filtersVisible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FantasyTheme.colors.surfacePrimary)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ((proTeamsFilterUiState as? UiState.Success<ProTeamsFilterViewData>)?.data)?.let { proTeamsFilterViewData ->
                    FantasyDropdownFilter(
                        sections = proTeamsFilterViewData.filterSections,
                        width = FantasyDropdownMenuWidth.SMALL,
                        sectionIndex = proTeamsFilterViewData.selectedSectionIndex,
                        itemIndex = proTeamsFilterViewData.selectedFilterIndex,
                        onItemSelected = { _, index, filter ->
                            model.updateSelectedProTeam(index, filter)
                        },
                    )
                    // This spacer belongs to the dropdown above, so the gap exists only when that
                    // dropdown is shown.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                ((positionsFilterUiState as? UiState.Success<PositionsFilterViewData>)?.data)?.let { positionsFilterViewData ->
                    FantasyDropdownFilter(
                        sections = positionsFilterViewData.filterSections,
                        width = FantasyDropdownMenuWidth.MEDIUM,
                        sectionIndex = positionsFilterViewData.selectedSectionIndex,
                        itemIndex = positionsFilterViewData.selectedFilterIndex,
                        onItemSelected = { _, index, filter ->
                            model.updateSelectedPosition(index, filter)
                        },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }

                ((rosteredStatusFilterUiState as? UiState.Success<RosteredStatusFilterViewData>)?.data)?.let { rosteredStatusFilterViewData ->
                    FantasyDropdownFilter(
                        sections = rosteredStatusFilterViewData.filterSections,
                        width = FantasyDropdownMenuWidth.MEDIUM,
                        sectionIndex = rosteredStatusFilterViewData.selectedSectionIndex,
                        itemIndex = rosteredStatusFilterViewData.selectedFilterIndex,
                        onItemSelected = { _, index, filter ->
                            model.updateRosteredStatus(index, filter)
                        },
                    )
                }
            }

            // Drawn only with the filter row, so a hidden filter bar leaves no stray line above
            // the list.
            Divider(thickness = 0.5.dp, color = FantasyTheme.colors.border)
        }

        // Success shows the grid, and clicking an item selects it in the model before showNews
        // runs. Loading shows a spinner, Empty shows the no-news message, and any other state
        // draws nothing below the filters.
        when (playerNewsUiState) {
            is UiState.Success -> PlayerNewsContent(
                data = (playerNewsUiState as UiState.Success<PlayerNewsViewData>).data!!,
                listState = listState,
                paginationState = paginationState,
                showProfile = showProfile,
            ) { model.selectNewsItem(it); showNews() }

            is UiState.Loading -> {
                LoadingState(modifier = Modifier.fillMaxSize())
                // Called from composition, so every recomposition in the Loading state launches
                // another scroll to the first item. A reloaded list, such as after a filter
                // change, therefore starts at the top.
                resetListState()
            }

            is UiState.Empty -> EmptyState(
                iconRes = R.drawable.empty_icon_news,
                title = stringResource(id = R.string.research_no_player_news_title),
                message = stringResource(id = R.string.research_no_player_news_description),
                modifier = Modifier.fillMaxSize(),
            )

            else -> Unit
        }
    }
}

/**
 * Lays the flat news list out as rows of one or two cells and adds a loading footer while the next
 * page is fetched.
 */
@Composable
private fun PlayerNewsContent(
    data: PlayerNewsViewData,
    listState: LazyListState,
    paginationState: PaginationState,
    showProfile: (DataTablePlayer) -> Unit,
    onNewsClick: (PlayerNewsViewItem) -> Unit,
) {
    with(LocalConfiguration.current) {
        // Compares the configuration's screen width, not the width this composable receives, so
        // the layout switches at 600dp even inside a narrower container.
        val isWideScreen = screenWidthDp.dp > 600.dp
        val columns = if (isWideScreen) 2 else 1
        val usersCount = data.playerNewsItems.size
        // Ceiling division: 5 items in 2 columns gives (5 + 1) / 2 = 3 rows, and 4 items give 2.
        val rows = (usersCount + columns - 1) / columns

        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfaceSecondary)
                .nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            // Lazy items are whole rows, so list indexes and totalItemsCount in the paging check
            // count rows, not news items.
            items(rows) { rowIndex ->
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    for (columnIndex in 0 until columns) {
                        // Row-major mapping: in two columns, row 2 holds items 4 and 5.
                        val itemIndex = rowIndex * columns + columnIndex
                        if (itemIndex < usersCount) {
                            val newsItem = data.playerNewsItems[itemIndex]
                            PlayerNewsItem(
                                modifier = Modifier.weight(1f),
                                playerNewsViewItem = newsItem,
                                sport = newsItem.sport,
                                showProfile = showProfile,
                                showNews = onNewsClick,
                            )
                        } else {
                            // Fills the missing column of a short last row, such as index 5 of 5
                            // items, so the lone cell keeps half the width instead of stretching.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }

            // The footer adds one lazy item while a page is loading, which raises totalItemsCount
            // for the paging threshold by one.
            when (paginationState) {
                PaginationState.PAGINATING -> item { LoadingState(modifier = Modifier.fillMaxWidth()) }
                else -> Unit
            }
        }
    }
}

/**
 * List content used by PlayerNewsListContentLambda: count grid rows of numberOfColumns items each,
 * then the loading footer while a page is loading.
 */
internal fun playerNewsListContent(
    numberOfColumns: Int,
    paginationState: PaginationState,
    itemsCount: Int,
    count: Int,
    data: PlayerNewsViewData,
    showProfile: (DataTablePlayer) -> Unit,
    showNews: (PlayerNewsViewItem) -> Unit,
    scope: LazyListScope,
) {
    // Builds the row renderer once and invokes it for each index, with the lazy item scope as its
    // receiver. count is the number of rows the caller computed, and itemsCount is the number of
    // news items.
    val row = PlayerNewsContentRow(numberOfColumns, itemsCount, data, showProfile, showNews)
    // Only count rows are emitted here, so the caller must already have divided the items by
    // numberOfColumns.
    scope.items(count) { rowIndex -> row(this, rowIndex) }
    if (paginationState == PaginationState.PAGINATING) {
        scope.item { LoadingState(modifier = Modifier.fillMaxWidth()) }
    }
}

/**
 * One grid cell: the player cell and a Profile button both open the player's profile, and tapping
 * elsewhere in the cell opens the news item.
 */
@Composable
fun PlayerNewsItem(
    modifier: Modifier,
    playerNewsViewItem: PlayerNewsViewItem,
    sport: String?,
    showProfile: (DataTablePlayer) -> Unit,
    showNews: (PlayerNewsViewItem) -> Unit,
) {
    val context = LocalContext.current
    // Remembered against the item only, so a change of sport or context alone does not rebuild the
    // cell data.
    val playerCellData =
        remember(playerNewsViewItem) {
            // isDummyLeague compared with true so that null counts as false.
            PlayerCellData.build(
                player = playerNewsViewItem.player,
                sport = sport,
                context = context,
                showSchedule = playerNewsViewItem.showOpponent,
                isDummyLeague = playerNewsViewItem.isDummyLeague == true,
            )
        }

    val defaultPadding = 12.dp
    val horizontalPadding = Modifier.padding(horizontal = 16.dp)

    // fillMaxHeight lets the cell take the row height that IntrinsicSize.Min sets from the taller
    // neighbour. The click sits before the padding, so the whole cell, padding included, is
    // tappable.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(FantasyTheme.colors.surfacePrimary)
            .clickable { showNews(playerNewsViewItem) }
            .padding(top = defaultPadding)
    ) {
        Row(modifier = horizontalPadding, verticalAlignment = Alignment.CenterVertically) {
            // The cell's own action and the button below do the same thing, so either opens the
            // profile.
            PlayerCell(data = playerCellData, onCellAction = { showProfile(playerNewsViewItem.player) })

            Spacer(modifier = Modifier.weight(1f))

            FantasySecondaryButtonSmall(
                text = "Profile",
                onClick = { showProfile(playerNewsViewItem.player) },
            )
        }

        Spacer(modifier = Modifier.height(defaultPadding))

        Text(
            modifier = horizontalPadding,
            text = playerNewsViewItem.news.newsTitle,
            style = FantasyTheme.typography.calloutBold,
            color = FantasyTheme.colors.textPrimary,
        )

        // Keeps at least 4dp under the title and, with its weight, soaks up leftover height so
        // the footer sits at the bottom of a cell stretched by its neighbour.
        Spacer(modifier = Modifier
            .heightIn(min = 4.dp)
            .weight(1f))

        Text(
            modifier = horizontalPadding,
            text = playerNewsViewItem.news.footer,
            style = FantasyTheme.typography.caption2Medium,
            color = FantasyTheme.colors.textSecondary,
        )

        Spacer(modifier = Modifier.height(defaultPadding))

        FantasyDivider()
    }
}

/**
 * Shows a one-line title, ellipsized when too long, optionally preceded by a coloured dot for the
 * player's fantasy status.
 */
@Composable
fun ResearchNewsHeader(
    player: DataTablePlayer?,
    showStatusDot: Boolean,
    title: String?,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showStatusDot) {
            // FreeAgent maps to the positive colour and OnWaivers to the neutral one. Any other
            // status, or a null player, gives null, and then neither the dot nor its spacer is
            // drawn.
            val statusColor = when (player?.fantasyTeamStatus) {
                is FantasyTeamStatus.FreeAgent -> FantasyTheme.colors.graphicPositive
                is FantasyTeamStatus.OnWaivers -> FantasyTheme.colors.graphicNeutral
                else -> null
            }
            // The outer box clips to a circle, turning the 6dp square into a round dot, followed
            // by a 4dp gap before the title.
            statusColor?.let { color ->
                Box(modifier = Modifier.clip(CircleShape)) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(color)
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
            }
        }

        // A null title shows as an empty string, so the header keeps its layout.
        Text(
            text = title ?: "",
            style = FantasyTheme.typography.title2,
            color = FantasyTheme.colors.brandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Top bar for a single news item, with a back arrow, the shortened player name as title, and a
 * divider underneath.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResearchNewsTopAppBar(
    playerNewsViewItem: PlayerNewsViewItem?,
    onBackPressed: () -> Unit,
) {
    // Every argument is read through safe calls, so a null item or player passes nulls into the
    // helper rather than throwing here.
    val title = FantasyDataUtils.getShortenedOrTeamName(
        sport = playerNewsViewItem?.sport,
        firstName = playerNewsViewItem?.player?.firstName,
        lastName = playerNewsViewItem?.player?.lastName,
        fullName = playerNewsViewItem?.player?.fullName,
        position = playerNewsViewItem?.player?.position,
    )
    Column {
        // The status dot is shown only when isDummyLeague is exactly false; a null item or a null
        // flag hides it. The container colour is the same whether or not content has scrolled
        // under the bar.
        TopAppBar(
            title = {
                ResearchNewsHeader(
                    player = playerNewsViewItem?.player,
                    showStatusDot = playerNewsViewItem?.isDummyLeague == false,
                    title = title,
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = FantasyTheme.colors.surfacePrimary,
                scrolledContainerColor = FantasyTheme.colors.surfacePrimary,
                navigationIconContentColor = FantasyTheme.colors.iconPrimary,
                titleContentColor = FantasyTheme.colors.brandPrimary,
                actionIconContentColor = FantasyTheme.colors.iconPrimary,
            ),
        )
        FantasyDivider()
    }
}

/**
 * Previews one news cell with fixed sample data in the app theme. isDummyLeague is true and
 * showOpponent is false, so the player cell is built with those options.
 */
@Composable
@Preview
fun PlayerNewsItemPreview() {
    val player = DataTablePlayer(
        id = "6567621",
        fullName = "Odell Beckham Jr.",
        photoUrl = "https://images.example/players/170x170/2507367.png",
        teamAbbr = "BAL",
        position = "WR",
        opponentTeam = "PIT",
    )
    val item = NewsViewItem(
        id = "",
        newsTitle = "Signing one-year deal in Miami",
        analysis = "Lorem ipsum dolor sit amet, consectetur adipiscing " +
            "elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        news = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod " +
            "tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, " +
            "quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. " +
            "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu " +
            "fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in " +
            "culpa qui officia deserunt mollit anim id est laborum.",
        footer = "5m ago - RotoWire",
    )
    val news = PlayerNewsViewItem(
        news = item,
        player = player,
        showOpponent = false,
        sport = "football",
        isDummyLeague = true,
    )

    FantasyTheme {
        PlayerNewsItem(
            modifier = Modifier.fillMaxWidth(),
            playerNewsViewItem = news,
            sport = "football",
            showProfile = {},
            showNews = {},
        )
    }
}
