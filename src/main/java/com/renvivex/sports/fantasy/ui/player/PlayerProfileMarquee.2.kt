package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_blue_60
import com.renvivex.sports.fantasy.compose.ucp_green_70
import com.renvivex.sports.fantasy.compose.ucp_red_50
import com.renvivex.sports.fantasy.compose.ucp_white
import com.renvivex.sports.fantasy.compose.ucp_white_alpha_30
import com.renvivex.sports.fantasy.compose.ucp_white_alpha_75
import com.renvivex.sports.fantasy.data.datatable.RosterStatus

// Roster status pill: colored background, optional icon, status label and optional chevron.
@Composable
fun PlayerProfileStatusIndicator(
    status: RosterStatus,
    onClick: () -> Unit,
) {
    // Any status other than P or M, including S, gets the red background.
    val backgroundColor =
        when (status) {
            RosterStatus.P -> ucp_green_70
            RosterStatus.M -> ucp_blue_60
            else -> ucp_red_50
        }
    val statusTitle =
        if (status == RosterStatus.M) {
            stringResource(R.string.player_profile_status_minors)
        } else {
            status.displayValue
        }
    val statusIcon =
        when (status) {
            // M has no leading icon, S shows the suspended icon, and every other status falls back
            // to the injury icon.
            RosterStatus.M -> null
            RosterStatus.S -> R.drawable.suspended
            else -> R.drawable.injury
        }
    val trailingIcon =
        when (status) {
            // M shows no chevron, but the pill still calls onClick when tapped.
            RosterStatus.M -> null
            else -> R.drawable.chevron_right
        }
    // M shows neither icon, so it gets equal 12dp padding on both sides. Other statuses get 8dp at
    // the start and 4dp at the end, next to the chevron.
    val leadingPadding = if (status == RosterStatus.M) 12.dp else 8.dp
    val trailingPadding = if (status == RosterStatus.M) 12.dp else 4.dp
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The fixed 40dp outer box makes the tap area taller than the pill. Passing a null indication
    // means taps show no ripple.
    Box(
        modifier =
            Modifier
                .height(40.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The percent-based corner of 50 gives fully rounded ends at any height. The background is
        // drawn without a shape, so this clip is what rounds it.
        Box(modifier = Modifier.clip(RoundedCornerShape(50)), contentAlignment = Alignment.TopStart) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier =
                    Modifier
                        .background(color = backgroundColor)
                        .border(width = 1.dp, color = ucp_white_alpha_30, shape = RoundedCornerShape(50))
                        .padding(start = leadingPadding, top = 4.dp, end = trailingPadding, bottom = 4.dp),
            ) {
                statusIcon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Status Icon",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ucp_white),
                    )
                    // The gap is added only together with the icon, so the label has no leading
                    // space when there is no icon.
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = statusTitle,
                    color = FantasyTheme.colors.dynamicTextPrimary,
                    style = FantasyTheme.typography.caption1Bold,
                )
                trailingIcon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Chevron",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ucp_white_alpha_75),
                    )
                }
            }
        }
    }
}
