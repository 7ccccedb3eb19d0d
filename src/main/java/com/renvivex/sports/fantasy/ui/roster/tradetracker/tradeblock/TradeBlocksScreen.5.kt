package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme

// Empty-state view for players on the block: an icon inside a circle, then a title and a
// description beneath it.
@Composable
internal fun PlayersOnTheBlockEmptyPositions(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The column fills the full width, so CenterHorizontally centers each child across the
        // whole width the caller's modifier gives.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 48dp circle around a 32dp icon leaves an 8dp ring of background on every side,
            // with the icon centered inside it.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = FantasyTheme.colors.iconBackgroundSecondary, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The tint replaces the drawable's own colors, so the icon follows the theme's
                // secondary icon color.
                Image(
                    painter = painterResource(id = com.renvivex.sports.fantasy.R.drawable.roster_unselected),
                    contentDescription = "Roster jersey icon",
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
                )
            }
            // Only the icon is spaced off; title and description sit directly adjacent.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(
                    id = com.renvivex.sports.fantasy.R.string.trade_block_players_position_empty_title,
                ),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.heading110Bold,
            )
            Text(
                text = stringResource(
                    id = com.renvivex.sports.fantasy.R.string.trade_block_players_position_empty_description,
                ),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.body90Medium,
            )
        }
    }
}
