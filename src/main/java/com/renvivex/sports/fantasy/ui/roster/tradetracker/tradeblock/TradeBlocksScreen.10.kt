package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonSmall

// Draws a single trade block team row, with its logo, team name, manager, player count and
// edit and expand/collapse controls.
@Composable
fun TeamRow(
    teamName: String,
    teamAvatar: String,
    managerName: String,
    lastUpdated: String,
    playerCount: Int,
    isMyTeam: Boolean,
    expandedState: Boolean,
    onEditButtonClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(
            vertical = if (isMyTeam) {
                12.dp
            } else {
                10.dp
            },
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        GlideImage(
            model = teamAvatar,
            contentDescription = "team logo",
            modifier = Modifier
                .size(48.dp)
                .clip(shape = CircleShape),
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The 1f weight gives the text column only the width left after the logo, edit button and
        // arrow, so long names and manager names ellipsize instead of pushing those controls off
        // the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = teamName,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.detail100Bold,
            )

            Text(
                text = managerName,
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.detail75Medium,
            )
            // The player count and last-updated line shows only for other teams; the user's own
            // team shows the edit button instead.
            if (!isMyTeam) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A count of exactly 1 uses its own string with no argument, and every other
                    // count, including 0, uses the formatted plural string.
                    val playerCountText =
                        if (playerCount == 1) {
                            stringResource(R.string.trade_block_team_row_number_of_players_one)
                        } else {
                            stringResource(
                                R.string.trade_block_team_row_number_of_players,
                                playerCount,
                            )
                        }
                    Text(
                        text = playerCountText,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.detail75Bold,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.bullet),
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.detail75Medium,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = lastUpdated,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.detail75Medium,
                    )
                }
            }
        }

        if (isMyTeam) {
            Spacer(Modifier.width(8.dp))
            FantasySecondaryButtonSmall(
                modifier = Modifier
                    .width(48.dp),
                text = stringResource(R.string.trade_block_team_row_edit_button_label),
                onClick = {
                    onEditButtonClicked()
                },
            )
            Spacer(Modifier.width(8.dp))
        }

        // With the edit button showing, this adds to the spacer after it for a 16dp gap before the
        // arrow; otherwise the gap is 8dp.
        Spacer(modifier = Modifier.width(8.dp))

        // The arrow only reflects expandedState; nothing in this row handles a tap to expand or
        // collapse.
        Image(
            modifier = Modifier.size(24.dp),
            contentDescription = "Expand/Collapse",
            painter = if (expandedState) {
                painterResource(R.drawable.expand_less)
            } else {
                painterResource(R.drawable.expand_more)
            },
            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
        )
    }
}
