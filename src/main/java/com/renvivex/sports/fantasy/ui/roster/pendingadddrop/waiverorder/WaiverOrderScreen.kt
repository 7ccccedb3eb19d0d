/*
 * Shows a waiver order table driven by a view model's UI state. WaiverOrderScreen collects that
 * state and, on success with non-null data, hands it to WaiverOrderContent; while loading it shows
 * a full-screen loading indicator. WaiverOrderContent builds a lazy list with a pinned header,
 * then one team row and divider per team, then a bottom spacer. Header and rows share fixed 20dp
 * rank cells, 8dp gaps and a weighted team column so their columns line up. The previews render
 * one team row and the default header.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.TeamView

@Composable
fun WaiverOrderScreen(model: WaiverOrderViewModel = viewModel()) {
    // Collection follows the lifecycle, so state updates are only gathered while the screen is at
    // least started.
    val uiState by model.waiverOrderUiState.collectAsStateWithLifecycle()

    // The delegated value is copied into a local so the is-checks can smart-cast it. A success
    // with null data, or any other state, draws nothing.
    when (val state = uiState) {
        is UiState.Success -> state.data?.let { WaiverOrderContent(data = it) }
        is UiState.Loading -> LoadingState(modifier = Modifier.fillMaxSize())
        else -> {}
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WaiverOrderContent(data: WaiverOrderViewData) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The header stays pinned while rows scroll; stickyHeader is why the opt-in above is
        // needed. Passing isFab decides whether the header gets its third label.
        stickyHeader { WaiverOrderHeaderListItem(data.isFab) }
        // One divider per team, drawn under that team's row
        items(data.teams.size) { index ->
            WaiverOrderTeamListItem(team = data.teams[index])
            HorizontalDivider()
        }
        // Adds 16dp after the last divider so the final row is not flush with the list's end.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

@Composable
fun WaiverOrderTeamListItem(team: WaiverOrderTeamViewItem) {
    // Only the user's own team gets the active table background, which highlights it among the
    // rows.
    val backgroundColor = if (team.isUsersTeam) {
        FantasyTheme.colors.tableBodyBackgroundActive
    } else {
        FantasyTheme.colors.surfacePrimary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20dp width matches the header's rank label, so the columns stay aligned even when
        // order is null and the text is empty.
        Text(
            text = team.order ?: "",
            modifier = Modifier.width(20.dp),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableBody1Medium
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the team cell all width left over, which pushes the budget text to the
        // row's end.
        TeamView(
            primaryText = team.teamName,
            secondaryText = team.managerName,
            imageUrl = team.logoUrl,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The budget cell is always drawn with no fixed width, so a null budget leaves it empty
        // and zero-width.
        Text(
            text = team.remainingBudget ?: "",
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableBody1Medium
        )
    }
}

@Composable
fun WaiverOrderHeaderListItem(showFab: Boolean=false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.tableHeaderRowBackground)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.waiver_order_header_rank),
            modifier = Modifier.width(20.dp),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.tableColumnLabel
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.waiver_order_header_team),
            modifier = Modifier.weight(1f),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.tableColumnLabel
        )
        // The FAB label and its spacer are added together, so with showFab false the team label
        // runs to the row's end.
        if(showFab) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.waiver_order_header_fab),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.tableColumnLabel
            )
        }
    }
}

@Preview
@Composable
fun WaiverOrderTeamListItemPreview() {
    // remainingBudget is null here, so the preview shows a row without a visible budget.
    val item = WaiverOrderTeamViewItem(
        teamName = "Team Name",
        logoUrl = "https://cdn.example/images/splash/baseball/72x72-m.jpg?width=100&height=100",
        managerName = "Manager Name",
        order = "3",
        remainingBudget = null
    )
    FantasyTheme {
        WaiverOrderTeamListItem(team = item)
    }
}

@Preview
@Composable
fun WaiverOrderHeaderListItemPreview() {
    FantasyTheme {
        // Uses the default showFab of false, so only the rank and team labels appear.
        WaiverOrderHeaderListItem()
    }
}
