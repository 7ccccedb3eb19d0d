package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import com.renvivex.sports.fantasy.view.composables.getFootballPositionColor

@Composable
fun FootballPlayerOnTheBlockItem(
    player: PlayerOnTheBlockViewItem,
    onPlayerClicked: (String, String) -> Unit,
    onTradeClicked: (String, String) -> Unit
) {
    val positionColor = getFootballPositionColor(player.primaryPosition)
    // Children stack in order and align top end, so the trade button drawn last sits over the
    // card's top-right corner. The clip comes before the click modifier, so anything it draws
    // stays inside the 24dp rounded shape.
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(160.dp)
            .background(
                color = FantasyTheme.colors.surfacePrimary,
                shape = RoundedCornerShape(24.dp)
            )
            .border(
                width = 1.dp,
                color = FantasyTheme.colors.border,
                shape = RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .fantasyClickable(bounded = false) {
                onPlayerClicked(player.playerId, player.fantasyTeamId)
            },
        contentAlignment = Alignment.TopEnd
    ) {
        // Position colour stripe along the top edge of the card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(positionColor),
            contentAlignment = Alignment.TopStart
        ) {

        }

        // The 16dp top padding clears the 8dp stripe with 8dp to spare.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 7.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Team-type positions show the team image instead of a player photo.
            if (player.isTeamPosition()) {
                OnTheBlockTeamImage(player.teamAbbr, "football")
            } else {
                OnTheBlockPlayerImage(player.playerPhotoUrl, player.teamAbbr, "football")
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = player.shortenedName,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.table90Bold
            )

            Spacer(Modifier.height(1.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "${player.eligiblePositionLabel} ${stringResource(R.string.unicode_bullet)} ${player.teamAbbr}",
                    color = FantasyTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.table75Medium
                )
                // With a null status, neither the 4dp gap nor the badge is added, so the label row
                // has no trailing space.
                player.status?.let { status ->
                    val color = when (status) {
                        // P uses the positive colour and M the active colour. Every other status
                        // falls through to the negative colour, so new enum values show as
                        // negative.
                        RosterStatus.P -> FantasyTheme.colors.graphicPositive
                        RosterStatus.M -> FantasyTheme.colors.uiElementActive
                        else -> FantasyTheme.colors.graphicNegative
                    }
                    Spacer(Modifier.width(4.dp))
                    // Only the badge opts into baseline alignment. The position label keeps the
                    // Row's Top alignment, because the two texts use different styles.
                    Text(
                        text = status.displayValue,
                        modifier = Modifier.alignByBaseline(),
                        color = color,
                        style = FantasyTheme.typography.table75Bold
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Only the bottom corners are rounded (16dp), so the team-name strip fits the card's
            // lower edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = FantasyTheme.colors.dataContainer,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = player.fantasyTeamName,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.detail75Medium
                )
            }
        }
        // The trade button shows only for players not on the user's own team. Because it is the
        // last child, it is on top and handles taps in its 40dp area before the card's own click
        // does.
        if (!player.isMyPlayer()) {
            Box(modifier = Modifier
                .padding(top = 8.dp)
                .size(40.dp)
                .fantasyClickable(bounded = false) {
                    // This passes the same (playerId, fantasyTeamId) pair as the card click, so
                    // both callbacks can share one handler signature.
                    onTradeClicked(player.playerId, player.fantasyTeamId)
                },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.trade_stroked_container),
                    contentDescription = "trade icon",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive)
                )
            }
        }
    }
}
