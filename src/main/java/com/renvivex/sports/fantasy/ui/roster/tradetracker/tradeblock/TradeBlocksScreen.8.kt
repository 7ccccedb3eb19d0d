package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.PlayerOnTheBlockViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.clickableIfNotNull

/**
 * Shares its callback with the fantasy-team variant below; this one passes teamAbbr as the second
 * argument, that one passes fantasyTeamId.
 */
fun onFootballPlayerOnTheBlockItemClick(
    onNavigateToPlayer: (playerId: String, teamId: String) -> Unit,
    item: PlayerOnTheBlockViewItem,
) = onNavigateToPlayer(item.playerId, item.teamAbbr)

fun onFootballPlayerOnTheBlockItemFantasyTeamClick(
    onNavigateToPlayer: (playerId: String, teamId: String) -> Unit,
    item: PlayerOnTheBlockViewItem,
) = onNavigateToPlayer(item.playerId, item.fantasyTeamId)

@Composable
fun OnTheBlockPlayerImage(
    playerPhotoUrl: String,
    teamAbbr: String,
    sport: String,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .size(64.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The logo is composed before the photo box, so the photo paints over it. The -10 dp
        // offset pushes the 32 dp logo 10 dp past the start edge, so that strip shows beside the
        // photo.
        GlideImage(
            model = FantasyDataUtils.getUrlForTeamLogo(
                context = context,
                sport = sport,
                teamAbbr = teamAbbr,
            ),
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(32.dp)
                .offset(x = (-10).dp),
        )
        // Combined with the photo's own clip, the top corners end up rounded 8 dp and the bottom
        // corners 12 dp, since the tighter curve wins at each corner.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .clickableIfNotNull(null, remember { MutableInteractionSource() }, null),
            contentAlignment = Alignment.TopStart,
        ) {
            GlideImage(
                model = playerPhotoUrl,
                contentDescription = "Player Photo",
                modifier = Modifier
                    .size(64.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 12.dp,
                            bottomStart = 12.dp,
                        ),
                    ),
            )
        }
    }
}

/**
 * Shows a 48 dp logo centred in a 64 dp rounded tile, the same footprint as the player image.
 */
@Composable
fun OnTheBlockTeamImage(
    teamAbbr: String,
    sport: String,
) {
    val context = LocalContext.current
    val teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(
        context = context,
        sport = sport,
        teamAbbr = teamAbbr,
    )
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(
                color = FantasyTheme.colors.dataContainer,
                shape = RoundedCornerShape(12.dp),
            )
            .clickableIfNotNull(null, remember { MutableInteractionSource() }, {}),
        contentAlignment = Alignment.Center,
    ) {
        GlideImage(
            model = teamLogoUrl,
            contentDescription = "Team Logo",
            modifier = Modifier.size(48.dp),
        )
    }
}

@Composable
fun TradeBlockSectionHeader(
    title: String,
) {
    // There is no wrapping layout, so the spacers and text are added straight to the caller's
    // layout, which decides how they are arranged.
    Spacer(Modifier.height(4.dp))
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.heading110Bold,
    )
    Spacer(Modifier.height(4.dp))
}
