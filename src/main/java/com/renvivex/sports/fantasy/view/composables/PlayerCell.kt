/*
 * Draws a fantasy-sports player row in two forms: a full cell, and a compact single-line fade
 * view. The full cell puts a 48dp picture on the left. This is either a team-logo tile or a player
 * photo with the team logo behind it. It can carry a lock badge or a batting-lineup tag on top.
 * PlayerCellInfo then stacks up to three text rows to its right. Both forms are driven entirely by
 * one PlayerCellData, with colours and typography read from FantasyTheme, which the preview
 * supplies by wrapping its content. In the full cell the picture and every text row pass the same
 * onCellAction to clickableIfNotNull, each with its own remembered interaction source.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger

/**
 * The outer BottomEnd box pins the batting indicator to the lower-right corner of the picture. The
 * inner BottomCenter box centres the lock badge under the picture.
 */
@Composable
fun PlayerCell(data: PlayerCellData, onCellAction: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {

        Box(contentAlignment = Alignment.BottomEnd) {

            Box(contentAlignment = Alignment.BottomCenter) {
                // Team positions get a logo tile with no photo. Both branches receive the same tap
                // callback, so the picture is tappable either way.
                if (data.isTeamPosition) {
                    TeamHeadshot(data.teamAbbr, data.sport, onCellAction)
                } else {
                    PlayerHeadshot(data.playerPhotoUrl, data.teamAbbr, data.sport, onCellAction)
                }

                // The badge is a 16dp circle filled with the surface colour and pushed 8dp down,
                // so it straddles the picture's bottom edge. The fill hides the picture behind the
                // 12dp lock glyph.
                if (data.showLock) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .offset(y = 8.dp)
                            .background(FantasyTheme.colors.surfacePrimary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painterResource(R.drawable.lock),
                            contentDescription = "Lock Icon",
                            modifier = Modifier
                                .size(12.dp),
                            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
                        )
                    }
                }

            }

            // The lineup tag needs both non-null text and no lock. When showLock is true, any
            // lineup text is dropped, as happens in the preview.
            data.battingLineupText?.let { lineupText ->
                if (!data.showLock) {
                    BattingIndicator(battingLineupText = lineupText)
                }
            }

        }

        Spacer(Modifier.width(8.dp))

        PlayerCellInfo(data, onCellAction)

    }
}


@Composable
private fun PlayerCellInfo(data: PlayerCellData, onCellAction: () -> Unit) {

    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val fantasyStatus = data.fantasyTeamStatus

        Box(contentAlignment = Alignment.CenterStart) {
            // `is` checks never match null, so a null status lands in else, and so does any status
            // other than FreeAgent or OnWaivers; both mean no dot is drawn.
            val statusColor: Color? = when (fantasyStatus) {
                is FantasyTeamStatus.FreeAgent -> FantasyTheme.colors.graphicPositive
                is FantasyTeamStatus.OnWaivers -> FantasyTheme.colors.graphicNeutral
                else -> null
            }

            // The 12dp surface-coloured ring is offset by its own width, so its right edge meets
            // the name's start. It overlaps the 8dp spacer and then 4dp of the picture column.
            // Offset does not change layout, so the name does not move whether or not a dot is
            // shown.
            statusColor?.let { color ->
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .offset(x = (-12).dp)
                        .background(FantasyTheme.colors.surfacePrimary, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .background(color, shape = CircleShape)
                    )
                }
            }

            // remember keeps one interaction source across recompositions, so press state is not
            // lost whenever the cell redraws.
            val interactionSource = remember { MutableInteractionSource() }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickableIfNotNull(null, interactionSource, onCellAction)
            ) {
                // weight(1f, fill = false) lets the name take only the width it needs, but shrinks
                // it with an ellipsis before the news and trend icons get squeezed out. Lock dims
                // the name to the secondary text colour.
                Text(
                    data.playerName,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = FantasyTheme.typography.tableBody1Bold,
                    color = if (data.showLock) FantasyTheme.colors.textSecondary else FantasyTheme.colors.textPrimary,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                )

                if (data.showNewsIcon) {
                    Spacer(modifier = Modifier.width(2.dp))
                    Image(
                        painterResource(R.drawable.player_news_filled_center),
                        contentDescription = "News Icon",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.graphicInformation)
                    )
                }

                // The 2dp spacer comes before the when, so it appears for any non-null
                // trendingType.
                data.trendingType?.let { trendingType ->
                    Spacer(modifier = Modifier.width(2.dp))
                    when (trendingType) {
                        TrendingType.TRENDING_POSITIVE -> {
                            Image(
                                painterResource(R.drawable.arrow_up),
                                contentDescription = "Trending Icon",
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(FantasyTheme.colors.graphicPositive)
                            )
                        }
                        TrendingType.TRENDING_NEGATIVE -> {
                            Image(
                                painterResource(R.drawable.arrow_down),
                                contentDescription = "Trending Icon",
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(FantasyTheme.colors.graphicNegative)
                            )
                        }
                    }
                }
            }
        }

        val infoLine1InteractionSource = remember { MutableInteractionSource() }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .clickableIfNotNull(null, infoLine1InteractionSource, onCellAction)
        ) {
            // A null infoLine1 becomes an empty string, so this row is still laid out at one line
            // of height. Both texts in the row use alignByBaseline, so the medium and bold styles
            // share a baseline even though the row itself aligns to Top.
            Text(
                data.infoLine1 ?: "",
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FantasyTheme.typography.tableBody2Medium,
                color = FantasyTheme.colors.textSecondary,
                modifier = Modifier
                    .alignByBaseline()
                    .weight(weight = 1f, fill = false)
            )

            // P maps to graphicPositive, M to uiElementActive, and every other value to
            // graphicNegative. MiniPlayerFadeView repeats this mapping, so change both together.
            data.rosterStatus?.let { statusValue ->
                val statusColor: Color = when (statusValue) {
                    RosterStatus.P -> FantasyTheme.colors.graphicPositive
                    RosterStatus.M -> FantasyTheme.colors.uiElementActive
                    else -> FantasyTheme.colors.graphicNegative
                }
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    statusValue.displayValue,
                    color = statusColor,
                    style = FantasyTheme.typography.tableBody2Bold,
                    modifier = Modifier.alignByBaseline()
                )
            }

        }

        // The row depends only on the flag. With showInfoLine2 true and a null infoLine2, an empty
        // line still takes space. Because remember sits inside the if, toggling the flag off
        // discards this interaction source, and a fresh one is created when the flag turns back
        // on.
        if (data.showInfoLine2) {
            val infoLine2InteractionSource = remember { MutableInteractionSource() }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickableIfNotNull(null, infoLine2InteractionSource, onCellAction)
            ) {
                Text(
                    data.infoLine2 ?: "",
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = FantasyTheme.typography.tableBody2Medium,
                    color = FantasyTheme.colors.textSecondary,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                )

                // The icon name goes to FantasyDataUtils together with the context, and the result
                // is used directly as the Glide model.
                data.weatherIconName?.let { iconName ->
                    Spacer(modifier = Modifier.width(2.dp))
                    GlideImage(
                        model = FantasyDataUtils.getUrlForWeatherIcon(context, iconName),
                        contentDescription = "Weather Icon",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}


/**
 * Both children start at CenterStart, and the later one draws on top. The 24dp logo shifted 8dp
 * left spans -8dp to 16dp, while the 48dp photo covers 0dp to 48dp. So only the logo's left 8dp
 * shows, plus anywhere the photo is transparent.
 */
@Composable
private fun PlayerHeadshot(playerPhotoUrl: String?, teamAbbr: String?, sport: String?, onTap: () -> Unit) {

    val context = LocalContext.current

    Box(contentAlignment = Alignment.CenterStart) {

        GlideImage(
            model = FantasyDataUtils.getUrlForTeamLogo(context, sport, teamAbbr),
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(24.dp)
                .offset(x = (-8).dp)
        )

        val interactionSource = remember { MutableInteractionSource() }
        // Only the photo box is clickable, so taps on the peeking logo strip do not reach onTap.
        // clip comes before the clickable modifier, so the 8dp rounded shape bounds both the photo
        // and whatever that modifier draws.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickableIfNotNull(null, interactionSource, onTap),
            contentAlignment = Alignment.TopStart
        ) {
            GlideImage(
                model = playerPhotoUrl,
                contentDescription = "Player Photo",
                modifier = Modifier
                    .size(48.dp)
            )
        }

    }
}


/**
 * The tile matches the player photo's 48dp size and 8dp corners, so the text column sits at the
 * same x for team and player rows. The 32dp logo leaves an 8dp margin on each side.
 */
@Composable
private fun TeamHeadshot(teamAbbr: String?, sport: String?, onTap: () -> Unit) {

    val context = LocalContext.current
    // The logo URL is worked out from the context, the sport and the team abbreviation, and passed
    // as the Glide model.
    val teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(context, sport, teamAbbr)

    val modifier = Modifier
        .size(48.dp)
        .background(FantasyTheme.colors.dataContainer, shape = RoundedCornerShape(8.dp))

    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.clickableIfNotNull(null, interactionSource, onTap),
        contentAlignment = Alignment.Center
    ) {
        GlideImage(
            model = teamLogoUrl,
            contentDescription = "Team Logo",
            modifier = Modifier.size(32.dp)
        )
    }

}


/**
 * Only an exact match of the literal "NS" gets the alert-coloured pill with plain text. Every
 * other string gets the checkmark pill with the text in a fixed 10dp centred slot, so that pill
 * keeps one width whatever value it holds.
 */
@Composable
private fun BattingIndicator(battingLineupText: String) {

    if (battingLineupText == "NS") {

        Box(
            modifier = Modifier
                .background(FantasyTheme.colors.graphicAlert, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = battingLineupText,
                color = FantasyTheme.colors.dynamicTextPrimary,
                style = FantasyTheme.typography.tableBody2Medium
            )
        }

    } else {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(FantasyTheme.colors.surfaceSecondary, shape = RoundedCornerShape(8.dp))
                .padding(end = 4.dp)
        ) {
            Image(
                painterResource(R.drawable.check_circle_twotone),
                contentDescription = "Checkmark",
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = battingLineupText,
                modifier = Modifier.width(10.dp),
                textAlign = TextAlign.Center,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody2Medium
            )
        }

    }

}


/**
 * Compact one-line version with no tap handling. In order it shows the status dot, team logo,
 * name, eligible positions, roster status and a trailing lock.
 */
@Composable
fun MiniPlayerFadeView(data: PlayerCellData) {

    val context = LocalContext.current
    val sport = data.sport

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

        Spacer(modifier = Modifier.width(8.dp))

        val fantasyStatus = data.fantasyTeamStatus

        val statusColor: Color? = when (fantasyStatus) {
            is FantasyTeamStatus.FreeAgent -> FantasyTheme.colors.graphicPositive
            is FantasyTeamStatus.OnWaivers -> FantasyTheme.colors.graphicNeutral
            else -> null
        }

        // Spacer returns Unit, which is non-null, so the elvis branch runs only when statusColor
        // is null. Either way the logo starts 16dp in: 8 + 4 + 4 with a dot, or 8 + 8 without one.
        statusColor?.let { color ->
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .background(color, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(4.dp))
        } ?: Spacer(modifier = Modifier.width(8.dp))

        GlideImage(
            model = FantasyDataUtils.getUrlForTeamLogo(context, sport, data.teamAbbr),
            contentDescription = "Team Logo",
            modifier = Modifier
                .size(12.dp)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The name and the positions label both use weight(1f, fill = false). When width is short,
        // each is capped at an equal share of what the unweighted items leave, and each ellipsizes
        // on its own.
        Text(
            data.playerName,
            style = FantasyTheme.typography.tableBody2Bold,
            color = if (data.showLock) FantasyTheme.colors.textSecondary else FantasyTheme.colors.textPrimary,
            modifier = Modifier
                .alignByBaseline()
                .weight(weight = 1f, fill = false),
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(Modifier.width(2.dp))

        Text(
            data.eligiblePositionsLabel ?: "",
            style = FantasyTheme.typography.tableCaptionMedium,
            color = FantasyTheme.colors.textSecondary,
            modifier = Modifier
                .alignByBaseline()
                .weight(weight = 1f, fill = false),
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        data.rosterStatus?.let { rosterStatus ->
            val rosterStatusColor: Color = when (rosterStatus) {
                RosterStatus.P -> FantasyTheme.colors.graphicPositive
                RosterStatus.M -> FantasyTheme.colors.uiElementActive
                else -> FantasyTheme.colors.graphicNegative
            }

            Spacer(modifier = Modifier.width(2.dp))
            Text(
                rosterStatus.displayValue,
                color = rosterStatusColor,
                style = FantasyTheme.typography.tableCaptionBold,
                modifier = Modifier.alignByBaseline()
            )
        }

        // In the compact form the lock trails the row instead of overlaying a picture. It is the
        // last item, so a long name ellipsizes before the lock is pushed out.
        if (data.showLock) {
            Image(
                painterResource(R.drawable.lock),
                contentDescription = "Lock Icon",
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
            )
        }

    }

}


@Preview
@Composable
private fun PlayerCellPreview() {

    // Every flag is on, so the full cell shows the lock and hides the "NS" lineup tag. The roster
    // status falls to the else colour branch.
    val data = PlayerCellData(
        playerName = "Odell Beckham Jr.",
        playerPhotoUrl = "https://images.example/players/170x170/headshot.png",
        teamAbbr = "MIA",
        sport = "football",
        eligiblePositionsLabel = "WR",
        infoLine1 = "WR • MIA",
        infoLine2 = "vs PIT Sun 1:00 PM",
        isTeamPosition = false,
        fantasyTeamStatus = FantasyTeamStatus.FreeAgent,
        rosterStatus = RosterStatus.Q,
        trendingType = TrendingType.TRENDING_POSITIVE,
        weatherIconName = "cloudy",
        showLock = true,
        showInfoLine2 = true,
        showNewsIcon = true,
        battingLineupText = "NS"
    )

    FantasyTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .background(FantasyTheme.colors.surfacePrimary)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The trailing lambda is onCellAction, and a tap on the picture or any text row
                // logs through Logger.d.
                PlayerCell(data = data) {
                    Logger.d("Player Cell Content Clicked")
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Box(
                modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
                contentAlignment = Alignment.TopStart
            ) {
                MiniPlayerFadeView(data = data)
            }
        }
    }
}
