/*
 * Renders a full-screen scrolling list of players for a commissioner add flow, where each row
 * shows a status icon beside a PlayerCell and passes taps to the caller's callback with that row's
 * player. The icon appears only for free agents, tinted positive, or for players on waivers,
 * tinted neutral. Waiver rows also show the waiver date as month/day under the icon, and any other
 * status gets no icon.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.PlayerCell
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun CommishAddDropAddScreen(players: List<PlayerCellData>, onPlayerClicked: (PlayerCellData) -> Unit) {
    // Navigation bar insets become the list's content padding, so the last row can scroll clear of
    // the system bar instead of sitting under it.
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary)
    ) {
        items(players) { player ->
            CommishAddPlayerRow(player = player) {
                // The row's own player is captured here, so the callback receives the tapped item.
                onPlayerClicked(player)
            }
        }
    }
}

@Composable
fun CommishAddPlayerRow(player: PlayerCellData, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fantasyClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon this emits nothing, so the PlayerCell starts at least 24dp further left
        // than in rows that have an icon.
        CommishAddDropAddIcon(status = player.fantasyTeamStatus)

        Spacer(modifier = Modifier.width(16.dp))

        PlayerCell(player) {}
    }
}

@Composable
fun CommishAddDropAddIcon(status: FantasyTeamStatus?) {
    // A null status falls into else, like any other unmatched status, and gets no icon.
    val color: Color? = when (status) {
        is FantasyTeamStatus.FreeAgent -> FantasyTheme.colors.graphicPositive
        is FantasyTeamStatus.OnWaivers -> FantasyTheme.colors.graphicNeutral
        else -> null
    }
    // The date is passed as seconds with pattern M/d, giving a label such as 3/7. Non-waiver
    // statuses or a missing date leave it null.
    val waiverDate = (status as? FantasyTeamStatus.OnWaivers)?.waiverDate?.let { seconds -> FantasyDataUtils.formatEpochTime(seconds, "M/d", null) }

    // The whole fixed-height column is skipped when no tint was chosen.
    if (color != null) {
        Column(
            modifier = Modifier
                .height(48.dp)
                .padding(top = 11.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.add_stroked_container),
                contentDescription = "Add Icon",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color)
            )

            // Only waiver players with a date get this caption.
            waiverDate?.let { date ->
                Text(text = date, color = FantasyTheme.colors.textNeutral, style = FantasyTheme.typography.tableCaptionBold)
            }
        }
    }
}
