package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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

// Card for a daily sports player on the trade block: photo, name, position, status,
// owning fantasy team and, for other teams' players, a trade action.
@Composable
fun DailySportsPlayerOnTheBlockItem(
    player: PlayerOnTheBlockViewItem,
    onPlayerClicked: (id: String, teamAbbr: String) -> Unit,
    onTradeClicked: (playerId: String, ownerId: String) -> Unit,
) {
    // Fixed 144x152 card. The clip comes after background and border so the click ripple stays
    // inside the 24dp rounded corners. TopEnd alignment only affects the trade button, which
    // therefore sits in the top-right corner over the column.
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(152.dp)
            .background(color = FantasyTheme.colors.surfacePrimary, shape = RoundedCornerShape(24.dp))
            .border(width = 1.dp, color = FantasyTheme.colors.border, shape = RoundedCornerShape(24.dp))
            .clip(shape = RoundedCornerShape(24.dp))
            .fantasyClickable { onPlayerClicked(player.playerId, player.teamAbbr) },
        contentAlignment = Alignment.TopEnd,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Team positions show a team image keyed by abbreviation and sport rather than a
            // player photo.
            if (player.isTeamPosition) {
                OnTheBlockTeamImage(
                    player.teamAbbr,
                    player.sport,
                )
            } else {
                OnTheBlockPlayerImage(
                    player.playerPhotoUrl,
                    player.teamAbbr,
                    player.sport,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The card width is fixed, so long names are cut to one line with an ellipsis.
            Text(
                text = player.shortenedName,
                style = FantasyTheme.typography.table90Bold,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(1.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Builds "position • team abbreviation" on one line, using the bullet from string
                // resources.
                Text(
                    text = "${player.eligiblePositionLabel} ${stringResource(id = R.string.unicode_bullet)} ${player.teamAbbr}",
                    style = FantasyTheme.typography.table75Medium,
                    color = FantasyTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The status label is shown only when a status exists. P maps to the positive
                // color, M to the active color, and every other status falls back to the negative
                // color.
                if (player.status != null) {
                    val statusColor =
                        when (player.status) {
                            RosterStatus.P -> FantasyTheme.colors.graphicPositive
                            RosterStatus.M -> FantasyTheme.colors.uiElementActive
                            else -> FantasyTheme.colors.graphicNegative
                        }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = player.status.displayValue,
                        modifier = Modifier.alignByBaseline(),
                        style = FantasyTheme.typography.table75Bold,
                        color = statusColor,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = FantasyTheme.colors.dataContainer,
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp,
                            ),
                    ).padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = player.fantasyTeamName,
                    style = FantasyTheme.typography.detail75Medium,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Only other teams' players get a trade action. It is drawn after the column, so it sits
        // on top, and its own click handler takes taps in that corner instead of the card's player
        // click. The owner id passed is the player's fantasy team id.
        if (!player.isMyPlayer) {
            Box(
                Modifier
                    .size(40.dp)
                    .fantasyClickable { onTradeClicked(player.playerId, player.fantasyTeamId) },
                contentAlignment = Alignment.Center,
            ) {
                // The 24dp icon sits inside a 40dp box so the tap target is larger than the glyph.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.trade_stroked_container),
                    contentDescription = "trade icon",
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive),
                )
            }
        }
    }
}
