/*
 * Renders a scrolling feed of roster player news from the view model's UI state, showing a loading
 * view, an empty view or the list. RosterNewsScreen picks the view from the state and hands the
 * data to RosterNewsContent. RosterNewsContent lays out one RosterNewsItem per news entry. Each
 * item builds player cell data once per item and shows a header row above that player's latest
 * news. Tapping either the player cell or the profile button passes the item's player to
 * showPlayerProfile.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.FantasyLatestNews
import com.renvivex.sports.fantasy.view.composables.EmptyState
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData

@Composable
fun RosterNewsScreen(
    model: RosterNewsViewModel = viewModel(),
    showPlayerProfile: (DataTablePlayer) -> Unit,
) {
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state and resume after it.
    val uiState by model.rosterNewsUiState.collectAsStateWithLifecycle()
    when (val state = uiState) {
        is UiState.Success -> {
            val data = state.data
            // A null payload and an empty news list both fall through to the empty state, so the
            // list is only built when there is at least one item.
            if (data != null && data.newsItems.isNotEmpty()) {
                RosterNewsContent(data, showPlayerProfile)
            } else {
                EmptyState(
                    R.drawable.empty_icon_news,
                    stringResource(R.string.roster_news_empty_title),
                    stringResource(R.string.roster_news_empty_desc),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize())
        }
        else -> {}
    }
}

@Composable
private fun RosterNewsContent(
    data: RosterNewsViewData,
    showPlayerProfile: (DataTablePlayer) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfaceSecondary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each row wraps the caller's callback in a lambda bound to its own item, so a tap opens
        // the profile of that row's player rather than any other.
        itemsIndexed(data.newsItems) { i, item ->
            RosterNewsItem(item, data.sport, { showPlayerProfile(item.dataTablePlayer) })
            // Spacers go only between rows, never after the last one; with three items, spacers
            // follow indices 0 and 1 only.
            if (i < data.newsItems.size - 1) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
internal fun RosterNewsItem(
    item: RosterNewsViewItem,
    sport: String?,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on item, so the cell data is rebuilt when a different news item arrives rather than on
    // every recomposition.
    val data = remember(item) {
        PlayerCellData.build(
            item.dataTablePlayer,
            sport,
            context,
            item.showOpponent,
            false,
            true,
            sport != "football" || item.isDummyLeague,
        )
    }
    // The full-width Box paints the primary surface edge to edge and centres the narrower column
    // inside it on wide screens.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Content width is capped at 704dp, so on wide screens the text column stays bounded and
        // centred while the background fills the row.
        Column(
            modifier = Modifier.widthIn(min = 0.dp, max = 704.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header and the news body share this column, keeping the player cell aligned with
            // the news text under the same width cap.
            RosterNewsPlayerHeader(data, onClick)
            FantasyLatestNews(item.newsViewItem)
        }
    }
}

@Composable
private fun RosterNewsPlayerHeader(
    data: PlayerCellData,
    onClick: () -> Unit,
) {
    // SpaceBetween pushes the player cell to the start and the profile button to the end of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerCell(
            data,
            onCellAction = onClick,
        )
        // Uses the same onClick as the cell, so both controls lead to the same profile action.
        FantasySecondaryButtonSmall(
            text = stringResource(R.string.roster_news_profile_button),
            onClick = onClick
        )
    }
}

@Preview
@Composable
private fun RosterNewsItemPreview() {
    // Sample player for the design preview only.
    val player = DataTablePlayer(
        id = "2507367",
        fullName = "Juan Soto",
        firstName = "Juan",
        lastName = "Soto",
        photoUrl = "https://img.example/images/baseball/mlb/players/170x170/2507367.png",
        teamAbbr = "SD",
        position = "RF"
    )
    val news = RosterNewsViewItem(
        player,
        NewsViewItem(
            id = "",
            newsTitle = "Solid finish to rehab season",
            news = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                    "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            analysis = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                    "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                    "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi " +
                    "ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
                    "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla " +
                    "pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa " +
                    "qui officia deserunt mollit anim id est laborum.",
            footer = "5m ago - RotoWire"
        ),
        showOpponent = false,
        isDummyLeague = true
    )
    FantasyTheme {
        // The trailing lambda is a no-op click handler; passing "baseball" makes the sport-based
        // flag in RosterNewsItem true.
        RosterNewsItem(news, "baseball") {}
    }
}
