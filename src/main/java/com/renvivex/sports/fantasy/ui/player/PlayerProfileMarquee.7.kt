package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.ucp_green_50
import com.renvivex.sports.fantasy.compose.ucp_orange_30
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.util.FantasyDataUtils

@Composable
fun PlayerLock(backgroundColor: Color) {
    // Clipping this outer box rounds its child, so the 24dp square background draws as a 24dp
    // circle.
    Box(modifier = Modifier.clip(CircleShape), contentAlignment = Alignment.TopStart)
    {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(color = backgroundColor),
            contentAlignment = Alignment.Center
        )
        {
            // Centered in the 24dp circle, the 18dp icon leaves a 3dp margin of background on each
            // side.
            Image(
                painter = painterResource(R.drawable.lock),
                contentDescription = "Lock",
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.dynamicIconSecondary)
            )
        }
    }
}

@Composable
fun PlayerProfileCollapsedHeader(
    playerMarqueeViewData: PlayerMarqueeViewData
) {
    val nameToDisplay = FantasyDataUtils.getShortenedOrTeamName(
        playerMarqueeViewData.sport,
        playerMarqueeViewData.firstName,
        playerMarqueeViewData.lastName,
        playerMarqueeViewData.fullName,
        playerMarqueeViewData.position
    )

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (playerMarqueeViewData.showFreeAgentIndicator) {
            // Dot color reflects waiver / free agent status; other statuses show no dot
            val freeAgentIndicatorColor = when (playerMarqueeViewData.fantasyTeamStatus) {
                is FantasyTeamStatus.OnWaivers -> ucp_orange_30
                is FantasyTeamStatus.FreeAgent -> ucp_green_50
                else -> null
            }

            // The dot and its 4dp spacer appear only when a color was chosen, so the name is not
            // indented when no dot shows.
            freeAgentIndicatorColor?.let {
                // As in PlayerLock, clipping the parent turns the 6dp square into a round dot.
                Box(modifier = Modifier.clip(CircleShape)) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(freeAgentIndicatorColor)
                    )
                }
                Spacer(modifier = Modifier.size(4.dp))
            }
        }
        // A null name renders as empty text; long names stay on one line, ending in an ellipsis.
        Text(
            text = nameToDisplay ?: "",
            color = FantasyTheme.colors.dynamicTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.title2
        )
    }
}
