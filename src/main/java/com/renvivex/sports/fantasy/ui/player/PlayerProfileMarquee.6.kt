package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_green_50
import com.renvivex.sports.fantasy.compose.ucp_orange_30
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils

@Composable
fun PlayerTeamStatus(playerMarqueeViewData: PlayerMarqueeViewData) {
    val data = playerMarqueeViewData
    Row(modifier = Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        if (data.showFreeAgentIndicator) {
            val indicatorColor = when (data.fantasyTeamStatus) {
                is FantasyTeamStatus.OnWaivers -> ucp_orange_30
                is FantasyTeamStatus.FreeAgent -> ucp_green_50
                else -> null
            }
            // Only waiver and free agent statuses get a dot. Any other status draws neither dot
            // nor spacer, so the text starts flush.
            indicatorColor?.let {
                // Small colored dot marking waiver or free agent status
                Box(modifier = Modifier.clip(CircleShape)) {
                    Box(modifier = Modifier
                        .size(6.dp)
                        .background(color = indicatorColor)
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
            }
        }
        // Branch order sets priority. Available-to-draft wins over an owner name, and an owner
        // name wins over free agent or waiver text. When showTeamStatus is false the Text is still
        // drawn, with an empty string.
        val teamStatus = if (!data.showTeamStatus) "" else when {
            data.fantasyTeamStatus is FantasyTeamStatus.AvailableToDraft -> stringResource(R.string.player_profile_team_available)
            data.ownedByTeamName != null -> data.ownedByTeamName
            data.fantasyTeamStatus is FantasyTeamStatus.FreeAgent -> stringResource(R.string.free_agent)
            data.fantasyTeamStatus is FantasyTeamStatus.OnWaivers -> data.fantasyTeamStatus.waiverDate?.let {
                // If formatting the waiver date yields null, the dated string is still used, with
                // an empty date. The undated string is used only when waiverDate itself is null.
                stringResource(R.string.player_profile_on_waivers_with_date, FantasyDataUtils.formatEpochTime(it, "EEE, LLL d", null) ?: "")
            } ?: stringResource(R.string.player_profile_on_waivers)
            else -> ""
        }
        Text(text = teamStatus, color = FantasyTheme.colors.dynamicTextSecondary, style = FantasyTheme.typography.caption1)
    }
}

@Composable
fun PlayerInfoDivider(color: Color, isShort: Boolean) {
    val heightByLength = if (isShort) 40.dp else 48.dp
    // Clipping the outer box rounds the ends of the 2dp-wide bar.
    Box(modifier = Modifier.clip(RoundedCornerShape(2.dp))) {
        Box(modifier = Modifier
            .background(color = color)
            .height(heightByLength)
            .width(2.dp)
        )
    }
}
