/*
 * Builds the collapsing header of a player profile screen in Jetpack Compose. PlayerProfileMarquee
 * is the entry point: it fills the slots of PlayerProfileAppBar with a back button, a one-line
 * collapsed title, a roster status pill, the expanded header and a row of action buttons. Player
 * data flows down as one PlayerMarqueeViewData, and every user action flows back up through the
 * caller's callbacks. Remembered state lives only in PlayerProfileActionIcons (trade dropdown
 * visibility and trade button geometry) and in the status pill's interaction source. The
 * file-level opt-in is needed because TopAppBarScrollBehavior and TopAppBarDefaults are
 * experimental Material3 APIs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.compose.FantasyTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.ucp_blue_60
import com.renvivex.sports.fantasy.compose.ucp_green_70
import com.renvivex.sports.fantasy.compose.ucp_red_50
import com.renvivex.sports.fantasy.compose.ucp_white
import com.renvivex.sports.fantasy.compose.ucp_white_alpha_30
import com.renvivex.sports.fantasy.compose.ucp_white_alpha_75
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.AutoSizeText
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import java.util.Locale
import androidx.compose.foundation.shape.CircleShape
import com.renvivex.sports.fantasy.compose.ucp_green_50
import com.renvivex.sports.fantasy.compose.ucp_orange_30
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuSectionHeader
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasyLoadingIndicatorSmall
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.preview.Preview

/**
 * Holds no state of its own. Every click goes to a callback, and the caller supplies the collapse
 * state through scrollBehavior and tabHeight.
 */
@Composable
fun PlayerProfileMarquee(
    playerData: PlayerMarqueeViewData?,
    dropInProgress: Boolean = false,
    scoutInProgress: Boolean = false,
    onBackPressed: () -> Unit,
    onAddClicked: (PlayerProfileActionIcon.Add) -> Unit,
    onTradeClicked: (PlayerProfileActionIcon.Trade) -> Unit,
    onTradePartnerClicked: (PlayerProfileActionIcon.Trade, String?) -> Unit,
    onDropClicked: (PlayerProfileActionIcon.Drop) -> Unit,
    onScoutClicked: (PlayerProfileActionIcon.Scout) -> Unit,
    onStatusClicked: () -> Unit,
    onDraftActionClicked: (PlayerProfileDraftAction) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    tabHeight: Dp,
    backgroundColor: Color,
    accentColor: Color,
    modifier: Modifier = Modifier,
) {
    // Taller expanded bar when the team status line is shown
    val expandedHeight = if (playerData?.showTeamStatus == true) 120.dp else 100.dp
    // The outer Box only applies the caller's modifier, and the app bar is its single child.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Each slot checks playerData for null on its own, so while data is missing the bar still
        // draws its colors, collapse behavior and back button. For example, with tabHeight 48.dp
        // and the team status line shown, maxAppHeight is 168.dp, collapsedHeight is 48.dp and
        // fadeThreshold is 88.dp.
        PlayerProfileAppBar(
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    // The call returns content built from playerData, and the trailing parentheses
                    // invoke it at once inside the button.
                    PlayerProfileMarqueeBackIconLambda(playerData)()
                }
            },
            topBarContentCollapsed = {
                playerData?.let {
                    // Shown while the bar is collapsed, in place of the large header.
                    PlayerProfileCollapsedHeader(
                        playerMarqueeViewData = it,
                    )
                }
            },
            topBarOverlay = {
                playerData?.rosterStatus?.let { status ->
                    PlayerProfileStatusIndicator(
                        status = status,
                        onClick = onStatusClicked,
                    )
                }
            },
            collapsibleContent = {
                playerData?.let {
                    // The bar's own background color is passed as lockColor, so the lock badge
                    // takes the same fill as the bar behind it.
                    PlayerProfileHeader(
                        playerMarqueeViewData = it,
                        lockColor = backgroundColor,
                        accentColor = accentColor,
                    )
                }
            },
            actions = {
                playerData?.let {
                    // The drop flag is passed as isBusy. Either flag makes every button ignore
                    // clicks, but each flag swaps in a loader on only its own button.
                    PlayerProfileActionIcons(
                        actionIcons = it.actionIcons,
                        isBusy = dropInProgress,
                        isScoutInProgress = scoutInProgress,
                        onAddClicked = onAddClicked,
                        onTradeClicked = onTradeClicked,
                        onTradePartnerClicked = onTradePartnerClicked,
                        onDropClicked = onDropClicked,
                        onScoutClicked = onScoutClicked,
                        onDraftActionClicked = onDraftActionClicked,
                    )
                }
            },
            containerColor = backgroundColor,
            iconColor = FantasyTheme.colors.dynamicIconPrimary,
            titleColor = FantasyTheme.colors.dynamicTextPrimary,
            scrollBehavior = scrollBehavior,
            // The collapsing part holds the header above the reserved tab area and never shrinks
            // below that area, so the tab row drawn under the marquee stays in view.
            maxAppHeight = expandedHeight + tabHeight,
            fadeThreshold = tabHeight + 40.dp,
            fadeInDistance = 40.dp,
            collapsedHeight = tabHeight,
        )
    }
}

// Roster status pill: colored background, optional icon, status label and optional chevron.
@Composable
fun PlayerProfileStatusIndicator(
    status: RosterStatus,
    onClick: () -> Unit,
) {
    // P is green and M is blue. Every other status, IR and S among them, falls through to red.
    val backgroundColor =
        when (status) {
            RosterStatus.P -> ucp_green_70
            RosterStatus.M -> ucp_blue_60
            else -> ucp_red_50
        }
    // Only minors uses a localized string resource, and every other status shows its displayValue.
    val statusTitle =
        if (status == RosterStatus.M) {
            stringResource(R.string.player_profile_status_minors)
        } else {
            status.displayValue
        }
    // Minors has no icon and S gets the suspended drawable. Every other status, P included, gets
    // the injury drawable.
    val statusIcon =
        when (status) {
            RosterStatus.M -> null
            RosterStatus.S -> R.drawable.suspended
            else -> R.drawable.injury
        }
    // Every status except minors ends in a chevron, but the pill stays clickable for all statuses,
    // minors included.
    val trailingIcon =
        when (status) {
            RosterStatus.M -> null
            else -> R.drawable.chevron_right
        }
    // Minors has no icons, so it uses even 12.dp insets. Other statuses pair an 8.dp start inset
    // with a 4.dp end inset beside the chevron.
    val leadingPadding = if (status == RosterStatus.M) 12.dp else 8.dp
    val trailingPadding = if (status == RosterStatus.M) 12.dp else 4.dp
    // The interaction source is remembered so it survives recomposition. It is combined with
    // indication = null, so clicks run onClick without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The touch target is a fixed 40.dp tall, and the shorter pill is centered inside it.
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
        // RoundedCornerShape(50) is a 50 percent corner radius, which turns the row into a
        // capsule. Clipping on this wrapper keeps the row's background inside the rounded outline.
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
                // The 4.dp spacer is emitted inside the let, so no gap is left when the icon is
                // absent.
                statusIcon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Status Icon",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(ucp_white),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // The label sits between the optional leading icon and the optional chevron.
                Text(
                    text = statusTitle,
                    color = FantasyTheme.colors.dynamicTextPrimary,
                    style = FantasyTheme.typography.caption1Bold,
                )
                // The chevron uses a dimmer white tint than the leading icon.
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

/**
 * Draws the expanded header as layers in one Box aligned to BottomEnd: the outlined position text
 * first, then the name and info column, then the photo and lock overlays. Later children draw on
 * top of earlier ones.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlayerProfileHeader(
    playerMarqueeViewData: PlayerMarqueeViewData,
    lockColor: Color,
    accentColor: Color
) {
    // The result picks the layout. True drops the photo, draws only the lock and moves the
    // outlined position to 8.dp from the end, and false adds the 80.dp photo and uses a 70.dp end
    // inset.
    val isTeamEventPos = FantasyDataUtils.isTeamPosition(playerMarqueeViewData.sport, playerMarqueeViewData.position)
    val density = LocalDensity.current
    // Vertical offsets in pixels for the overlays
    val playerGuidePx = with(density) { 4.dp.toPx() }
    // The 12.dp shift moves the lock placed over the photo, and the 4.dp shift above moves the
    // lock drawn alone. At density 2.0, 12.dp becomes 24 pixels.
    val teamGuidePx = with(density) { 12.dp.toPx() }
    // These values feed graphicsLayer translationY, which moves only the drawing, so the measured
    // size and the layout of the siblings stay the same.
    val nameGuidePx = with(density) { 9.dp.toPx() }

    // Children are anchored to the bottom end by default, so the overlays line up with the bottom
    // right of the header, inside its 16.dp side padding.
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
            // Composed first, so the name column and the overlays are drawn over the large
            // outlined letters.
            PlayerPositionOutlined(playerMarqueeViewData.position, accentColor)
        }

        //  Main Content Column 
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This optional line is what raises the marquee's expanded height from 100.dp to
            // 120.dp.
            if (playerMarqueeViewData.showTeamStatus) {
                PlayerTeamStatus(playerMarqueeViewData)
            }

            // The full name is held to one line and ends in an ellipsis if it overflows.
            AutoSizeText(
                text = playerMarqueeViewData.fullName,
                color = FantasyTheme.colors.dynamicTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.largeTitle2
            )

            // Fixed 12.dp gap between the name and the logo and info row.
            Spacer(modifier = Modifier.height(12.dp))

            //  Info Row (Logo / Info) 
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The team logo comes from a possibly null URL and keeps its 48.dp slot either
                // way.
                GlideImage(
                    model = playerMarqueeViewData.teamLogoUrl,
                    contentDescription = "Team Logo",
                    modifier = Modifier.size(48.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The divider is 40.dp when only two info lines are shown and 48.dp when the third
                // line is on.
                PlayerInfoDivider(accentColor, !playerMarqueeViewData.showThirdInfoLine)

                Spacer(modifier = Modifier.width(8.dp))

                // showThirdInfoLine controls the sport-specific third line, which is the bye week
                // for football or bat and throw for baseball.
                PlayerInfoSection(playerMarqueeViewData, playerMarqueeViewData.showThirdInfoLine)
            }
        }

        //  Overlays (Locks & Photos) 
        if (isTeamEventPos) {
            // Lock icon for team-event positions
            if (playerMarqueeViewData.isLocked) {
                // The lock is drawn only for a locked player. It floats at the header's bottom end
                // and is shifted down 4.dp.
                Box(
                    modifier = Modifier.graphicsLayer { translationY = playerGuidePx },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The lock is filled with the bar color passed in from the marquee.
                    PlayerLock(lockColor)
                }
            }
        } else {
            // Player photo and its lock overlay
            Box(contentAlignment = Alignment.BottomCenter) {
                // The photo is aligned to the bottom center of this inner Box, so it sits at the
                // header's bottom end.
                PlayerProfilePhoto(playerMarqueeViewData.photoUrl)
                // Drawn after the photo, the lock appears on top of it.
                if (playerMarqueeViewData.isLocked) {
                    // The 12.dp shift pushes the lock toward, or past, the photo's lower edge.
                    Box(
                        modifier = Modifier.graphicsLayer { translationY = teamGuidePx },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The same lock composable is used as in the team-event branch, and only
                        // its offset differs.
                        PlayerLock(lockColor)
                    }
                }
            }
        }
    }
}

/** Player photo with [GlideImage], clipped with rounded bottom corners. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlayerProfilePhoto(imageUrl: String?) {
    // The square top corners meet the area above, and the bottom corners are rounded by 12.dp.
    val photoShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = 12.dp,
        bottomStart = 12.dp
    )
    // Clipping the wrapper Box applies the shape to whatever Glide draws inside it.
    Box(
        modifier = Modifier.clip(photoShape),
        contentAlignment = Alignment.TopStart
    ) {
        // A null URL still takes the full 80.dp square, so the layout does not shift while the
        // image loads or fails.
        GlideImage(
            model = imageUrl,
            contentDescription = "Player Photo",
            modifier = Modifier.size(80.dp)
        )
    }
}

/** Outline-only italic position label. */
@Composable
fun PlayerPositionOutlined(text: String?, strokeColor: Color) {
    // Null becomes empty text. Locale.US makes the uppercasing independent of the device language,
    // which matters for letters such as the Turkish dotted i.
    val safe = (text ?: "").uppercase(Locale.US)
    val density = LocalDensity.current
    // The stroke width is converted from 1.dp to pixels, because Stroke takes a pixel width.
    val strokePx  = with(density) { 1.dp.toPx() }
    // Butt caps end the stroke flush at the path ends, and round joins soften the corners of the
    // italic glyphs.
    val strokeStyle = Stroke(
        width = strokePx,
        cap = StrokeCap.Butt,
        join = StrokeJoin.Round
    )
    // With drawStyle set to Stroke, only the glyph outlines are drawn. The style color is left
    // Unspecified, so the color argument below sets the outline color.
    Text(
        text = safe,
        style = TextStyle(
            color = Color.Unspecified,
            fontSize = 60.sp,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Italic,
            fontFamily = fsIndustrieFontFamily,
            letterSpacing = (-2).sp,
            lineHeight = 60.sp,
            lineHeightStyle = fantasyLineHeightStyle,
            drawStyle = strokeStyle
        ),
        color = strokeColor
    )
}

// Player info section of the player profile marquee: the team and jersey line, the eligible positions,
// and the sport-specific bye week or bat/throw line.

@Composable
fun PlayerInfoSection(
    playerMarqueeViewData: PlayerMarqueeViewData,
    showByeWeek: Boolean,
) {
    // The column stacks up to three lines, and each later line can be missing.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Team + Jersey — bold caption (line 1)
        val teamText = if (playerMarqueeViewData.jerseyNumber != null) {
            // With a jersey number, both values go into a localized format string, and a missing
            // team becomes empty text.
            stringResource(
                R.string.player_profile_team_and_jersey,
                playerMarqueeViewData.proTeamDisplay ?: "",
                playerMarqueeViewData.jerseyNumber
            )
        } else {
            // With no jersey number the team display stands alone. If both are null, the Text
            // still renders empty and keeps its line height.
            playerMarqueeViewData.proTeamDisplay ?: ""
        }
        // This first line is always composed, even when it is empty.
        Text(
            text = teamText,
            color = FantasyTheme.colors.dynamicTextPrimary,
            style = FantasyTheme.typography.caption1Bold,
        )

        // Position — regular label + bold value inline (line 2)
        playerMarqueeViewData.eligiblePositionsDisplay?.let { posDisplay ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label uses the secondary color, and the value next to it uses the primary
                // color and bold style.
                Text(
                    text = stringResource(R.string.player_profile_position_label),
                    color = FantasyTheme.colors.dynamicTextSecondary,
                    style = FantasyTheme.typography.caption1,
                )
                // Fixed 4.dp gap between each label and its value. The same pattern repeats in the
                // lines below.
                Spacer(modifier = Modifier.width(4.dp))
                // posDisplay is non-null here because the row exists only inside the let.
                Text(
                    text = posDisplay,
                    color = FantasyTheme.colors.dynamicTextPrimary,
                    style = FantasyTheme.typography.caption1Bold,
                )
            }
        }

        // The sport string must equal "football" or "baseball" exactly, including case. Any other
        // sport shows no third line even when the flag is true.
        if (showByeWeek) {
            when (playerMarqueeViewData.sport) {
                // Bye Week — regular label + bold value inline (line 3, football only)
                "football" -> {
                    // A null bye week leaves out the whole row, including its label.
                    playerMarqueeViewData.byeWeek?.let { bye ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.player_profile_bye_week_label),
                                color = FantasyTheme.colors.dynamicTextSecondary,
                                style = FantasyTheme.typography.caption1,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = bye,
                                color = FantasyTheme.colors.dynamicTextPrimary,
                                style = FantasyTheme.typography.caption1Bold,
                            )
                        }
                    }
                }
                // Bat/Throw — regular label + bold value inline (line 3, baseball only)
                "baseball" -> {
                    // Likewise, a null batThrow leaves out the baseball row.
                    playerMarqueeViewData.batThrow?.let { batThrow ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.player_profile_bat_throw_label),
                                color = FantasyTheme.colors.dynamicTextSecondary,
                                style = FantasyTheme.typography.caption1,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = batThrow,
                                color = FantasyTheme.colors.dynamicTextPrimary,
                                style = FantasyTheme.typography.caption1Bold,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row with an optional status dot and a secondary-color team status text. It reads only
 * PlayerMarqueeViewData.
 */
@Composable
fun PlayerTeamStatus(playerMarqueeViewData: PlayerMarqueeViewData) {
    // Short alias so the smart casts and null checks below stay compact.
    val data = playerMarqueeViewData
    // The 4.dp top padding separates this line from the top of the header column.
    Row(modifier = Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The dot needs both the flag and a waiver or free agent status. Any other status shows no
        // dot even when the flag is set.
        if (data.showFreeAgentIndicator) {
            // Orange marks waivers and green marks free agents, and null skips the dot.
            val indicatorColor = when (data.fantasyTeamStatus) {
                is FantasyTeamStatus.OnWaivers -> ucp_orange_30
                is FantasyTeamStatus.FreeAgent -> ucp_green_50
                else -> null
            }
            // The 4.dp spacer lives inside the let, so no gap is left when no dot is drawn.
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
        // The first matching branch wins. AvailableToDraft comes first, and an owning team name
        // beats FreeAgent and OnWaivers, so a player on waivers with ownedByTeamName set shows
        // that name.
        val teamStatus = if (!data.showTeamStatus) "" else when {
            data.fantasyTeamStatus is FantasyTeamStatus.AvailableToDraft -> stringResource(R.string.player_profile_team_available)
            data.ownedByTeamName != null -> data.ownedByTeamName
            data.fantasyTeamStatus is FantasyTeamStatus.FreeAgent -> stringResource(R.string.free_agent)
            // With a waiverDate, the epoch time is formatted with the pattern EEE, LLL d, which
            // gives an abbreviated weekday, month and day. A null result from the formatter puts
            // an empty string into the message, and a null waiverDate falls back to the plain
            // on-waivers string.
            data.fantasyTeamStatus is FantasyTeamStatus.OnWaivers -> data.fantasyTeamStatus.waiverDate?.let {
                stringResource(R.string.player_profile_on_waivers_with_date, FantasyDataUtils.formatEpochTime(it, "EEE, LLL d", null) ?: "")
            } ?: stringResource(R.string.player_profile_on_waivers)
            else -> ""
        }
        // An empty teamStatus still renders a Text, so the row keeps its height.
        Text(text = teamStatus, color = FantasyTheme.colors.dynamicTextSecondary, style = FantasyTheme.typography.caption1)
    }
}

/**
 * Draws the vertical accent bar between the team logo and the info lines.
 */
@Composable
fun PlayerInfoDivider(color: Color, isShort: Boolean) {
    // The bar is 40.dp when it is short and 48.dp otherwise.
    val heightByLength = if (isShort) 40.dp else 48.dp
    // A 2.dp corner radius on a 2.dp-wide bar rounds both ends fully.
    Box(modifier = Modifier.clip(RoundedCornerShape(2.dp))) {
        Box(modifier = Modifier
            .background(color = color)
            .height(heightByLength)
            .width(2.dp)
        )
    }
}

/**
 * Draws a 24.dp circle filled with backgroundColor, holding an 18.dp lock icon tinted with the
 * secondary icon color.
 */
@Composable
fun PlayerLock(backgroundColor: Color) {
    // Clipping the outer Box to CircleShape turns the square background of the inner Box into a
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
            // The tint recolors the lock drawable to match the theme regardless of the drawable's
            // own colors.
            Image(
                painter = painterResource(R.drawable.lock),
                contentDescription = "Lock",
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.dynamicIconSecondary)
            )
        }
    }
}

/**
 * Draws the one-line title for the collapsed bar: an optional status dot followed by a name built
 * from the player's names, sport and position.
 */
@Composable
fun PlayerProfileCollapsedHeader(
    playerMarqueeViewData: PlayerMarqueeViewData
) {
    // The helper may return null, which the Text below turns into empty text.
    val nameToDisplay = FantasyDataUtils.getShortenedOrTeamName(
        playerMarqueeViewData.sport,
        playerMarqueeViewData.firstName,
        playerMarqueeViewData.lastName,
        playerMarqueeViewData.fullName,
        playerMarqueeViewData.position
    )

    // The dot and the name are centered on the same vertical line.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (playerMarqueeViewData.showFreeAgentIndicator) {
            // Dot color reflects waiver / free agent status; other statuses show no dot
            val freeAgentIndicatorColor = when (playerMarqueeViewData.fantasyTeamStatus) {
                is FantasyTeamStatus.OnWaivers -> ucp_orange_30
                is FantasyTeamStatus.FreeAgent -> ucp_green_50
                else -> null
            }

            // The 4.dp spacer is emitted only together with the dot.
            freeAgentIndicatorColor?.let {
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
        // Long names are held to one line and end in an ellipsis.
        Text(
            text = nameToDisplay ?: "",
            color = FantasyTheme.colors.dynamicTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.title2
        )
    }
}

// Draws the row of action buttons for the player profile, one branch for each kind of action icon.
@Composable
fun PlayerProfileActionIcons(
    actionIcons: List<PlayerProfileActionIcon>,
    isBusy: Boolean = false,
    isScoutInProgress: Boolean = false,
    onAddClicked: (PlayerProfileActionIcon.Add) -> Unit,
    onTradeClicked: (PlayerProfileActionIcon.Trade) -> Unit,
    onTradePartnerClicked: (PlayerProfileActionIcon.Trade, String?) -> Unit,
    onDropClicked: (PlayerProfileActionIcon.Drop) -> Unit,
    onScoutClicked: (PlayerProfileActionIcon.Scout) -> Unit,
    onDraftActionClicked: (PlayerProfileDraftAction) -> Unit,
) {
    // Remembered, so the dropdown stays open across recompositions until an item is chosen or the
    // menu is dismissed.
    var showTradeDropdown by remember { mutableStateOf(false) }
    // Clicks are ignored while another action is still running.
    val isLocked = isBusy || isScoutInProgress
    // Each layout pass of the trade button writes its position in the root and its size in pixels
    // into these two states.
    var tradeIconPosition by remember { mutableStateOf(Offset.Zero) }
    var tradeIconSize by remember { mutableStateOf(IntSize.Zero) }
    // The disabled color applies only to buttons given enabled = false. Add, Drop, Trade and Draft
    // tie that to actionIcon.disabled, while Scout and Queue are always enabled.
    val actionButtonColors =
        IconButtonDefaults.iconButtonColors(
            contentColor = FantasyTheme.colors.dynamicIconPrimary,
            disabledContentColor = FantasyTheme.colors.dynamicDisabled,
        )

    // One button is drawn per icon, in list order, and an empty list draws nothing.
    actionIcons.forEach { actionIcon ->
        when (actionIcon) {
            is PlayerProfileActionIcon.Add -> {
                // A tint of Unspecified keeps the drawable's own colors, so the button's content
                // color does not recolor this icon.
                IconButton(
                    onClick = { if (!isLocked) onAddClicked(actionIcon) },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.hamburger_plus),
                        tint = Color.Unspecified,
                        contentDescription = "Add Player",
                    )
                }
            }
            is PlayerProfileActionIcon.Drop -> {
                // The Drop button honors isLocked like the others, but only isBusy swaps its icon
                // for a loader.
                IconButton(
                    onClick = { if (!isLocked) onDropClicked(actionIcon) },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    // While a drop runs, the loader replaces the minus icon in the same button.
                    if (isBusy) {
                        FantasyLoadingIndicatorSmall(color = FantasyTheme.colors.dynamicDroppedPlayer)
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.hamburger_minus),
                            tint = Color.Unspecified,
                            contentDescription = "Drop Player",
                        )
                    }
                }
            }
            is PlayerProfileActionIcon.Scout -> {
                // This button has no enabled argument, so the only guard on its clicks is
                // isLocked.
                IconButton(
                    onClick = { if (!isLocked) onScoutClicked(actionIcon) },
                    colors = actionButtonColors,
                ) {
                    // Only the scout flag shows this loader. A running drop locks the button but
                    // keeps its icon.
                    if (isScoutInProgress) {
                        FantasyLoadingIndicatorSmall(color = FantasyTheme.colors.dynamicIconPrimary)
                    } else {
                        // No tint argument is given, so the icon takes the button's content color.
                        // It is filled when the player is on the scout team and outlined
                        // otherwise.
                        Icon(
                            painter =
                                painterResource(
                                    id =
                                        if (actionIcon.isOnScoutTeam) {
                                            R.drawable.scout_team_fill
                                        } else {
                                            R.drawable.scout_team_stroke
                                        },
                                ),
                            contentDescription = "Scout",
                        )
                    }
                }
            }
            is PlayerProfileActionIcon.Trade -> {
                // The Box anchors the dropdown menu to the trade button.
                Box {
                    IconButton(
                        onClick = {
                            if (!isLocked) {
                                // With no sections, null or empty, a click goes straight to
                                // onTradeClicked, and otherwise it opens the team picker.
                                if (actionIcon.teamFilterSections.isNullOrEmpty()) {
                                    onTradeClicked(actionIcon)
                                } else {
                                    showTradeDropdown = true
                                }
                            }
                        },
                        enabled = !actionIcon.disabled,
                        modifier =
                            Modifier.onGloballyPositioned { coordinates ->
                                tradeIconPosition = coordinates.positionInRoot()
                                // The size is in pixels, as an IntSize.
                                tradeIconSize = coordinates.size
                            },
                        colors = actionButtonColors,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.trade),
                            tint = Color.Unspecified,
                            contentDescription = "Trade Player",
                        )
                    }

                    // Inside with, teamFilterSections resolves on this trade icon.
                    with(actionIcon) {
                        // The remembered flag opens the menu, and a dismiss request resets it.
                        FantasyDropdownMenu(
                            expanded = showTradeDropdown,
                            onDismissRequest = { showTradeDropdown = false },
                            width = FantasyDropdownMenuWidth.EXTRA_LARGE,
                        ) {
                            // orEmpty makes a null list iterate as empty.
                            val sections = teamFilterSections.orEmpty()
                            // Each section draws a header and then its items. Picking an item
                            // closes the menu first, then passes the value stored under
                            // TEAMS_FILTER_TEAM_ID_KEY, or null if the option has no such key.
                            sections.forEachIndexed { index, section ->
                                FantasyDropdownMenuSectionHeader(text = section.title)
                                section.items.forEach { option ->
                                    FantasyDropdownMenuItem(
                                        text = option.label,
                                        onClick = {
                                            showTradeDropdown = false
                                            onTradePartnerClicked(
                                                actionIcon,
                                                option.keys[PlayerMarqueeViewData.TEAMS_FILTER_TEAM_ID_KEY],
                                            )
                                        },
                                    )
                                }
                                // The gap goes only between sections. With three sections
                                // lastIndex is 2, so spacers follow indexes 0 and 1.
                                if (index < sections.lastIndex) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }
                    }
                }
            }
            is PlayerProfileActionIcon.Draft -> {
                // The click sends a DraftPlayer action carrying this icon's playerId, unless the
                // buttons are locked.
                IconButton(
                    onClick = {
                        if (!isLocked) {
                            onDraftActionClicked(
                                PlayerProfileDraftAction.DraftPlayer(
                                    playerId = actionIcon.playerId,
                                ),
                            )
                        }
                    },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    // No tint argument is given, so the draft icon follows the button's content
                    // color and turns the disabled color when the icon is disabled.
                    Icon(
                        painter = painterResource(id = R.drawable.draft),
                        contentDescription = "Draft",
                    )
                }
            }
            is PlayerProfileActionIcon.Queue -> {
                // Queue works as a toggle. The same button sends a dequeue action when the player
                // is already queued and a queue action otherwise.
                IconButton(
                    onClick = {
                        if (!isLocked) {
                            // Both actions carry the player's id and name.
                            if (actionIcon.isInQueue)
                                onDraftActionClicked(
                                    PlayerProfileDraftAction.DequeuePlayer(
                                        playerId = actionIcon.playerId,
                                        playerName = actionIcon.playerName,
                                    ),
                                )
                            else
                                onDraftActionClicked(
                                    PlayerProfileDraftAction.QueuePlayer(
                                        playerId = actionIcon.playerId,
                                        playerName = actionIcon.playerName,
                                    ),
                                )
                        }
                    },
                    colors = actionButtonColors,
                ) {
                    // The filled icon marks a queued player and the outlined icon an unqueued one.
                    Icon(
                        painter =
                            painterResource(
                                id =
                                    if (actionIcon.isInQueue) {
                                        R.drawable.queue_filled
                                    } else {
                                        R.drawable.queue_stroked
                                    },
                            ),
                        contentDescription = "Queue",
                    )
                }
            }
        }
    }
}

/**
 * These six private helpers only read or write the value of a MutableState holding a Boolean,
 * Offset or IntSize.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readOffsetState(state: MutableState<Offset>): Offset = state.value

private fun writeOffsetState(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

private fun readSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeSizeState(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

// A player already on the user's team with no trade alert shows the dialog instead of opening the trade.
private fun onTradeIconClick(suppressed: Boolean, icon: PlayerProfileActionIcon, onIconClick: (PlayerProfileActionIcon) -> Unit, showAlert: MutableState<Boolean>) {
    // A suppressed click returns before any cast or callback.
    if (suppressed) {
        return
    }
    // The cast assumes a Trade icon, and any other subtype throws ClassCastException.
    val tradeIcon = icon as PlayerProfileActionIcon.Trade
    // Either condition forwards the click unchanged. Only a player on the user's team with a null
    // alert goes on to set showAlert.
    if (!tradeIcon.playerIsOnUsersTeam || tradeIcon.alert != null) {
        onIconClick(icon)
        return
    }
    // Writing true into the shared state is the only effect on that path, and no callback runs.
    writeBooleanState(showAlert, true)
}

/**
 * Same guard as the trade helper. The click becomes a DraftPlayer action built from the icon's
 * playerId.
 */
private fun onDraftIconClick(suppressed: Boolean, onDraftAction: (PlayerProfileDraftAction) -> Unit, icon: PlayerProfileActionIcon) {
    if (suppressed) {
        return
    }
    // The cast assumes a Draft icon, and any other subtype throws ClassCastException.
    onDraftAction(PlayerProfileDraftAction.DraftPlayer(playerId = (icon as PlayerProfileActionIcon.Draft).playerId))
}

/**
 * Renders the marquee with data for a football player and no action icons or roster status, so no
 * pill or buttons appear.
 */
@Preview
@Composable
fun PlayerHeaderPreview() {
    FantasyTheme {
        Column {
            // The arguments follow the declaration order: both progress flags false, then the
            // eight callbacks, with the status callback printing to standard output. tabHeight
            // 0.dp gives a 100.dp expanded height and a 0.dp collapsed height.
            PlayerProfileMarquee(
                PlayerMarqueeViewData(
                    sport = "football",
                    showFreeAgentIndicator = false,
                    ownedByTeamName = null,
                    ownedByTeamId = null,
                    fullName = "Justin Jefferson",
                    iconAlerts = IconAlerts(null, null, null),
                    playerId = null,
                    myTeamId = null,
                    position = "WR",
                    firstName = "Justin",
                    lastName = "Jefferson",
                    photoUrl = null,
                    teamLogoUrl = null,
                    rosterStatus = null,
                    fantasyTeamStatus = null,
                    actionIcons = listOf(),
                    isLocked = false,
                    proTeamAbbr = null,
                    proTeamDisplay = null,
                    eligiblePositionsDisplay = null,
                    byeWeek = null,
                    jerseyNumber = null,
                    batThrow = null,
                    backgroundColor = null,
                    accentColor = null,
                    addBackgroundOverlay = false,
                    playerStatusMessage = null,
                    showTeamStatus = false,
                    showThirdInfoLine = false
                ),
                false,
                false,
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
                { println("Status Click") },
                {},
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(),
                0.dp,
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * IR falls through to red with the injury icon and a chevron.
 */
@Preview
@Composable
fun PlayerProfileStatusIndicatorInjuredListPreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.IR,
            onClick = {}
        )
    }
}

/**
 * S is red and is the only status that shows the suspended icon.
 */
@Preview
@Composable
fun PlayerProfileStatusIndicatorSuspendedPreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.S,
            onClick = {}
        )
    }
}

/**
 * P is green, yet it still gets the injury icon and a chevron.
 */
@Preview
@Composable
fun PlayerProfileStatusIndicatorProbablePreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.P,
            onClick = {}
        )
    }
}

/**
 * M is blue and shows the minors string resource, with no icons and even 12.dp insets.
 */
@Preview
@Composable
fun PlayerProfileStatusIndicatorMinorsPreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.M,
            onClick = {}
        )
    }
}
