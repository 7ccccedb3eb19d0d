package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.AutoSizeText

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlayerProfileHeader(
    playerMarqueeViewData: PlayerMarqueeViewData,
    lockColor: Color,
    accentColor: Color
) {
    // Team-event positions show no player photo. They get only a lock overlay and a narrower
    // ghost-text end padding.
    val isTeamEventPos = FantasyDataUtils.isTeamPosition(playerMarqueeViewData.sport, playerMarqueeViewData.position)
    val density = LocalDensity.current
    // Vertical offsets in pixels for the overlays
    val playerGuidePx = with(density) { 4.dp.toPx() }
    // graphicsLayer translationY takes pixels, so these dp values are converted first. For
    // example, 12.dp at density 2.0 is 24px. The shift moves only the drawing, not the layout, so
    // overlays can extend past the Box bounds without changing its size.
    val teamGuidePx = with(density) { 12.dp.toPx() }
    // Pushes the ghost text down by 9dp so it rests partly below the name block.
    val nameGuidePx = with(density) { 9.dp.toPx() }

    // Children of this Box are drawn in order, so the ghost position text sits behind the main
    // column and the lock and photo overlays are drawn on top of both. Keep this order.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        //  Position Ghost Text 
        Box(
            modifier = Modifier
                .padding(end = if (isTeamEventPos) 8.dp else 70.dp)
                .graphicsLayer { translationY = nameGuidePx },
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding is 70dp only when a photo fills the bottom-end corner.
            PlayerPositionOutlined(playerMarqueeViewData.position, accentColor)
        }

        //  Main Content Column 
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (playerMarqueeViewData.showTeamStatus) {
                PlayerTeamStatus(playerMarqueeViewData)
            }

            AutoSizeText(
                text = playerMarqueeViewData.fullName,
                color = FantasyTheme.colors.dynamicTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.largeTitle2
            )

            Spacer(modifier = Modifier.height(12.dp))

            //  Info Row (Logo / Info) 
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                GlideImage(
                    model = playerMarqueeViewData.teamLogoUrl,
                    contentDescription = "Team Logo",
                    modifier = Modifier.size(48.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The divider takes the inverse of showThirdInfoLine while the info section takes
                // the flag itself. Both read the same field, so they always agree.
                PlayerInfoDivider(accentColor, !playerMarqueeViewData.showThirdInfoLine)

                Spacer(modifier = Modifier.width(8.dp))

                PlayerInfoSection(playerMarqueeViewData, playerMarqueeViewData.showThirdInfoLine)
            }
        }

        //  Overlays (Locks & Photos) 
        if (isTeamEventPos) {
            // Lock icon for team-event positions
            if (playerMarqueeViewData.isLocked) {
                Box(
                    modifier = Modifier.graphicsLayer { translationY = playerGuidePx },
                    contentAlignment = Alignment.TopStart
                ) {
                    PlayerLock(lockColor)
                }
            }
        } else {
            // Player photo and its lock overlay
            Box(contentAlignment = Alignment.BottomCenter) {
                PlayerProfilePhoto(playerMarqueeViewData.photoUrl)
                if (playerMarqueeViewData.isLocked) {
                    Box(
                        modifier = Modifier.graphicsLayer { translationY = teamGuidePx },
                        contentAlignment = Alignment.TopStart
                    ) {
                        PlayerLock(lockColor)
                    }
                }
            }
        }
    }
}
