/*
 * Shows the commissioner's list of teams, driven by two flows on the view model: a UI state and a
 * one-off event. While loading it shows a full-screen spinner. When the state succeeds with data
 * it shows a scrolling list of teams. Any other state shows nothing. Tapping a row passes the team
 * upward together with the policy, daily-lineup flag and minimum offer amount from the same
 * success payload. An error event opens a dialog, and that dialog stays up until the view model's
 * clearEvents resets the event.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.FantasyDialog
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun CommishSettingsTeamsScreen(
    model: CommishSettingsTeamsViewModel = viewModel(),
    onTeamClicked: (CommishEditLineupTeam, policy: String?, isDailyLineup: Boolean, minimumOfferAmount: Int?) -> Unit
) {

    // Collection runs only while the lifecycle is at least STARTED, so updates that arrive in the
    // background are picked up on return.
    val teamsUiState by model.teamsUiState.collectAsStateWithLifecycle()
    val teamsEvents by model.teamsEvents.collectAsStateWithLifecycle()

    // Rebinding the delegated property to a local val lets the `is` branches smart-cast it, which
    // a `by` delegate does not allow.
    when (val teamsUiState = teamsUiState) {
        is UiState.Loading -> LoadingState(
            modifier = Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfacePrimary)
        )
        is UiState.Success -> {
            // A Success whose data is null renders nothing, the same as the fallthrough branch.
            teamsUiState.data?.let {
                // The click lambda closes over this payload, so a tap reports the policy, flag and
                // minimum offer from the most recently composed success state rather than values
                // held on the team.
                CommishSettingsTeamsList(
                    teams = it.teams,
                    onTeamClicked = { selectedTeam ->
                        onTeamClicked(
                            selectedTeam,
                            it.policy,
                            it.isDailyLineup,
                            it.minimumOfferAmount
                        )
                    }
                )
            }
        }
        else -> {/* no-op */}
    }

    // The event is state, not a one-shot signal: the dialog is recomposed every time until
    // clearEvents replaces it, so both confirm and dismiss must clear it.
    if (teamsEvents is CommishSettingsTeamsEvent.Error) {
        (teamsEvents as? CommishSettingsTeamsEvent.Error)?.let {
            FantasyDialog(
                titleText = stringResource(R.string.error_dialog_title),
                messageText = it.message.orEmpty(),
                confirmText = stringResource(R.string.ok),
                onConfirmClicked = { model.clearEvents() },
                onDismissRequest = { model.clearEvents() }
            )
        }
    }
}

@Composable
fun CommishSettingsTeamsList(teams: List<CommishEditLineupTeam>, onTeamClicked: (CommishEditLineupTeam) -> Unit) {
    // The navigation-bar insets are applied as content padding so the last row can scroll clear of
    // the system bar instead of being clipped under it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary),
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // The choose-team header is the first list item, so it scrolls away with the rows.
        item(content = CommishChooseTeamHeader)
        // No key is given, so rows are identified by position and a reordered list recomposes by
        // index.
        items(teams) { team ->
            CommishSettingsTeamsView(team = team, onTeamClicked = onTeamClicked)
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CommishSettingsTeamsView(team: CommishEditLineupTeam, onTeamClicked: (CommishEditLineupTeam) -> Unit) {

    // Padding comes after the click modifier, so the touch target covers the whole padded row, not
    // just the logo and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .fantasyClickable { onTeamClicked(team) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same circle drawable serves as both the loading and the failure placeholder, so a
        // slow or broken logo URL still leaves a 40dp circle in place.
        GlideImage(
            model = team.teamLogo,
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.circle_data_container),
            failure = placeholder(R.drawable.circle_data_container)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the text column whatever width remains after the 40dp logo and 16dp
        // spacer, which is what lets the single-line ellipsis take effect on long names.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = team.teamName,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = team.owners,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Preview("Team View", device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun CommishSettingsTeamsViewPreview() {
    // Empty id and logo are enough here because the row only displays the name and owners and
    // hands the team back on click.
    val team = CommishEditLineupTeam(
        teamId = "",
        teamLogo = "",
        teamName = "Team Name",
        owners = "Managers",
        null,
    )
    FantasyTheme {
        CommishSettingsTeamsView(team = team) {}
    }
}
