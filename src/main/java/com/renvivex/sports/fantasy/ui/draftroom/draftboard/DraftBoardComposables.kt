/*
 * Renders a fantasy draft board as a vertically scrolling list: a sticky row of team headers, then
 * one row of pick cards per round, each card styled by the kind of pick it holds.
 * DraftBoardContent picks one of two layouts. In the compact layout the columns stretch to share
 * the screen width. In the wide layout the header and every round row are given one shared
 * horizontal scroll state. It also animates both axes toward the pick in progress and reports user
 * drags through a callback. DraftBoardPick branches on the DraftBoardPickInfo subtype to the
 * private content composables, and ActivePickContent runs its own one-second countdown loop.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.DataTableScrollRow
import com.renvivex.sports.fantasy.view.composables.getFootballPositionColor
import com.renvivex.sports.fantasy.view.composables.imageMask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Lays out the whole board. reTargetCounter exists only as an effect key, so bumping it re-runs
 * the scroll to the active pick even when info is unchanged. bottomPadding is added on top of the
 * navigation bar inset.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun DraftBoardContent(
    info: DraftBoardInfo,
    targetActivePick: Boolean,
    reTargetCounter: Int = 0,
    bottomPadding: Dp,
    onUserScrolled: () -> Unit,
) {
    val density = LocalDensity.current
    // The two targeting animations are launched here rather than awaited in the effect, so the
    // vertical and horizontal scrolls run at the same time instead of one after the other.
    val scope = rememberCoroutineScope()
    val lazyState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    // Connects this list's nested scrolling to any View-based scrolling parent that hosts the
    // composable.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    val navPadding = WindowInsets.navigationBars.asPaddingValues()
    // Both vertical insets come from the navigation bars, and the caller's bottomPadding is added
    // to the bottom one, so the last round can scroll clear of anything drawn over the bottom of
    // the screen.
    val contentPadding = PaddingValues(
        start = 0.dp,
        top = navPadding.calculateTopPadding(),
        end = 0.dp,
        bottom = navPadding.calculateBottomPadding() + bottomPadding,
    )
    // Natural column width, used as the fixed width in wide mode and as the minimum in compact
    // mode.
    val columnWidth = 116.dp
    // Upper bound a column may grow to in compact mode.
    val compactColWidth = 200.dp
    val colSpacing = 4.dp
    val edgeSpacing = 16.dp

    // These flags only turn true for user drag gestures. The programmatic animateScrollToItem and
    // animateScrollTo calls below do not set them, so auto-targeting never reports itself as a
    // user scroll.
    val dragged by lazyState.interactionSource.collectIsDraggedAsState()
    val horizontalDragged by horizontalScrollState.interactionSource.collectIsDraggedAsState()
    // Worked example for compactMode: 3 teams need 3*116 + 2*4 + 2*16 = 388dp and fit a 411dp-wide
    // screen, while 10 teams need 1160 + 36 + 32 = 1228dp and switch to the scrolling layout.
    BoxWithConstraints {
        // true when every column fits on screen at its natural width, so columns share the width instead of scrolling
        val compactMode = (info.teams.size * columnWidth.value + (info.teams.size - 1) * colSpacing.value + 2f * edgeSpacing.value).dp <= maxWidth

        // Restarts whenever either flag flips, and calls onUserScrolled only when one of them has
        // just become true, so it fires once per drag start and not on release.
        LaunchedEffect(dragged, horizontalDragged) {
            if (dragged || horizontalDragged) {
                onUserScrolled()
            }
        }

        // Brings the pick in progress into view whenever the board, the target or the available height changes
        LaunchedEffect(info, reTargetCounter, targetActivePick, maxHeight) {
            if (targetActivePick) {
                // item 0 is the sticky team header, so the 1-based round doubles as the item index
                scope.launch {
                    // The negative offset asks the list to place the round row about half the
                    // available height below the top. For example, maxHeight 800dp gives a 400dp
                    // offset, converted to pixels. The lazy list can still clamp this near the
                    // start or end of the board.
                    val centerOffset = with(density) { (maxHeight / 2).roundToPx() }
                    lazyState.animateScrollToItem(info.roundInProgress, -centerOffset)
                }
                scope.launch {
                    // Offset of the active team's column from the start of the row. For
                    // teamInProgress 4: 16 + (116 + 4) * 3 = 376dp, so that column's left edge
                    // lines up with the viewport's left edge. Values of 1 or less fall back to
                    // 16dp.
                    val teamOffset = with(density) {
                        (edgeSpacing + (columnWidth + colSpacing) * (info.teamInProgress - 1).coerceAtLeast(0)).roundToPx()
                    }
                    horizontalScrollState.animateScrollTo(teamOffset)
                }
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollInterop),
            state = lazyState,
            contentPadding = contentPadding,
        ) {
            // The header needs the opt-in to ExperimentalFoundationApi. Its solid background hides
            // round rows as they scroll beneath it.
            stickyHeader {
                Column(
                    modifier = Modifier.background(FantasyTheme.colors.surfaceSecondary), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                ) {
                    if (compactMode) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The spacers follow the same pattern the compactMode formula counts:
                            // edgeSpacing before the first column, colSpacing between columns and
                            // edgeSpacing after the last.
                            info.teams.forEachIndexed { teamIndex, team ->
                                if (teamIndex == 0) {
                                    Spacer(Modifier.width(edgeSpacing))
                                }
                                // weight with fill = false lets a column take up to its share of
                                // the row, while widthIn keeps it between 116dp and 200dp. Any
                                // leftover width is split by the centred arrangement.
                                DraftBoardTeam(team, modifier = Modifier
                                    .weight(1f, false)
                                    .widthIn(columnWidth, compactColWidth)
                                )
                                val trailingSpace = if (teamIndex != info.teams.lastIndex) colSpacing else edgeSpacing
                                Spacer(Modifier.width(trailingSpace))
                            }
                        }
                    } else {
                        // The header and every round row receive the same horizontalScrollState.
                        // The targeting effect also animates this state.
                        DataTableScrollRow(
                            getScrollState = { horizontalScrollState }
                        ) {
                            info.teams.forEachIndexed { teamIndex, team ->
                                if (teamIndex == 0) {
                                    Spacer(Modifier.width(edgeSpacing))
                                }
                                DraftBoardTeam(team, modifier = Modifier.width(columnWidth))
                                val trailingSpace = if (teamIndex != info.teams.lastIndex) colSpacing else edgeSpacing
                                Spacer(Modifier.width(trailingSpace))
                            }
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
            // Each round becomes its own lazy item, in list order, right after the header. Cells
            // only sit under the right team when each round list is ordered like info.teams.
            info.rounds.forEachIndexed { index, roundInfos ->
                item {
                    if (compactMode) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            roundInfos.forEachIndexed { pickIndex, pickInfo ->
                                if (pickIndex == 0) {
                                    Spacer(Modifier.width(edgeSpacing))
                                }
                                DraftBoardPick(pickInfo, modifier = Modifier
                                    .weight(1f, false)
                                    .widthIn(columnWidth, compactColWidth)
                                )
                                val trailingSpace = if (pickIndex != roundInfos.lastIndex) colSpacing else edgeSpacing
                                Spacer(Modifier.width(trailingSpace))
                            }
                        }
                    } else {
                        DataTableScrollRow(
                            getScrollState = { horizontalScrollState }
                        ) {
                            roundInfos.forEachIndexed { pickIndex, pickInfo ->
                                if (pickIndex == 0) {
                                    Spacer(Modifier.width(edgeSpacing))
                                }
                                DraftBoardPick(pickInfo, modifier = Modifier.width(columnWidth))
                                val trailingSpace = if (pickIndex != roundInfos.lastIndex) colSpacing else edgeSpacing
                                Spacer(Modifier.width(trailingSpace))
                            }
                        }
                    }
                    // No gap follows the last round; the space below it comes from contentPadding.
                    if (index < info.rounds.lastIndex) {
                        Spacer(Modifier.height(4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Header cell for one team. It shows a rounded highlight only while this team is picking: negative
 * colours when suspended, positive otherwise. Below the logo is the team name, and an autopick
 * badge is added when needed.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DraftBoardTeam(
    info: DraftBoardTeamInfo,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The outer Box keeps the caller's width modifier. This inner Box only adds the highlight
        // and anchors the autopick badge to its top-end corner, because its contentAlignment is
        // TopEnd.
        Box(modifier = if (info.isCurrentPick) {
            Modifier.background(
                color = if (info.isSuspended) FantasyTheme.colors.tableBodyBackgroundNegative else FantasyTheme.colors.tableBodyBackgroundPositive,
                shape = RoundedCornerShape(12.dp)
            )
        } else {
            Modifier
        }, contentAlignment = Alignment.TopEnd) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier, contentAlignment = Alignment.BottomEnd) {
                    // Base modifier for the 32dp circular logo. For the user's own team it is
                    // extended with imageMask, which is given the star-mask bitmap, before the
                    // star icon is drawn over it.
                    var imageSize = Modifier
                        .size(32.dp)
                        .clip(shape = CircleShape)
                    if (info.isMyTeam) {
                        imageSize = imageSize.imageMask(ImageBitmap.imageResource(R.drawable.draft_star_mask), 16.dp, 16.dp, 20.dp, 20.dp, true)
                    }
                    // The same circle drawable serves as both loading and failure placeholder, so
                    // a blank teamLogoUrl, as in the previews, still draws a circle.
                    GlideImage(model = info.teamLogoUrl,
                        contentDescription = "Team Logo",
                        modifier = imageSize,
                        loading = placeholder(R.drawable.circle_data_container),
                        failure = placeholder(R.drawable.circle_data_container))
                    if (info.isMyTeam) {
                        // (32/8) is integer division, giving 4dp in pixels. The 16dp star
                        // therefore moves 4dp right and down past the logo's bottom-end corner. A
                        // graphicsLayer translation does not change layout size, so the name below
                        // does not move.
                        val draftStarOffset = with(LocalDensity.current) { (32/8).dp.toPx() }
                        Image(
                            painter = painterResource(R.drawable.draft_star),
                            contentDescription = "my team icon",
                            Modifier
                                .size(16.dp)
                                .graphicsLayer { translationX = draftStarOffset; translationY = draftStarOffset },
                            colorFilter = ColorFilter.tint(color = FantasyTheme.colors.graphicInformation)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The picking team's name is emphasised with primary colour and bold type, and
                // long names are cut to one line with an ellipsis.
                Text(text = info.teamName,
                    color = if (info.isCurrentPick) {
                        FantasyTheme.colors.textPrimary
                    } else {
                        FantasyTheme.colors.textSecondary
                    },
                    style = if (info.isCurrentPick) {
                        FantasyTheme.typography.detail90Bold
                    } else {
                        FantasyTheme.typography.detail90Medium
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (info.isOnAutoPick) {
                Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(R.drawable.autopick_filled),
                        contentDescription = "autopick",
                        Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(color = FantasyTheme.colors.graphicNeutral)
                    )
                }
            }
        }
    }
}

/**
 * Card for one board cell. It chooses a background per pick subtype, draws a rounded 1dp border,
 * shows the round label, and then adds subtype-specific content.
 */
@Composable
fun DraftBoardPick(
    info: DraftBoardPickInfo,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val activePick = info is DraftBoardPickInfo.ActivePick
        // Worked cases: a SkippedPick that is suspended is negative, one that is not suspended but
        // on the clock is positive, and any other SkippedPick is surfacePrimary. DraftedPick uses
        // its player's position colour. Any other subtype, such as Empty, is surfacePrimary.
        val backgroundColor = when (info) {
            is DraftBoardPickInfo.ActivePick -> if (info.suspended) FantasyTheme.colors.tableBodyBackgroundNegative else FantasyTheme.colors.tableBodyBackgroundPositive
            is DraftBoardPickInfo.FuturePick -> if (info.suspended) FantasyTheme.colors.tableBodyBackgroundNegative else FantasyTheme.colors.tableBodyBackgroundPositive
            is DraftBoardPickInfo.SkippedPick -> if (info.suspended) FantasyTheme.colors.tableBodyBackgroundNegative else if (info.onTheClock) FantasyTheme.colors.tableBodyBackgroundPositive else FantasyTheme.colors.surfacePrimary
            is DraftBoardPickInfo.DraftedPick -> getFootballPositionColor(info.player.position)
            else -> FantasyTheme.colors.surfacePrimary
        }
        // The cast holds because activePick was computed from this same info. Every non-active
        // card gets a border in its own background colour, so only the active pick shows a visible
        // outline.
        val borderColor = if (activePick) {
            if ((info as DraftBoardPickInfo.ActivePick).suspended)
                FantasyTheme.colors.graphicNegative
            else
                FantasyTheme.colors.graphicPositive
        } else {
            backgroundColor
        }

        Box(modifier = Modifier.background(
            color = backgroundColor,
            shape = RoundedCornerShape(12.dp)
        ).border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(12.dp)
        ), contentAlignment = Alignment.TopStart) {
            // The fixed 60dp height keeps every card in a round row the same height whatever
            // content it holds.
            Column(modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Only drafted picks can show the keeper icon; every other subtype yields false.
                val showKeeper = (info as? DraftBoardPickInfo.DraftedPick)?.player?.keeper ?: false

                // Drafted cards sit on a position colour, so their label switches to the inverse
                // text colour.
                DraftPickRound(info.roundInfo, onDynamicBackground = (info is DraftBoardPickInfo.DraftedPick), showKeeper)
                // FuturePick and Empty cards show only the round label.
                when (info) {
                    is DraftBoardPickInfo.SkippedPick -> {
                        SkippedPickContent()
                    }
                    is DraftBoardPickInfo.DraftedPick -> {
                        DraftedPickContent(info)
                    }
                    is DraftBoardPickInfo.ActivePick -> {
                        ActivePickContent(info)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}


/**
 * Shows a single-line skipped label in secondary text.
 */
@Composable
private fun SkippedPickContent() {
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
        Text(text = stringResource(R.string.draft_board_skipped_pick),
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.detail100Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Drafted-player body: the name, set in italics when the player was autopicked, then a row with
 * the position, a small team logo and the bye week pushed to the far end.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DraftedPickContent(pick: DraftBoardPickInfo.DraftedPick) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(text = pick.player.name,
            color = FantasyTheme.colors.inverseTextPrimary,
            style = if(pick.player.autoPick) FantasyTheme.typography.detail100Bold.copy(fontStyle = FontStyle.Italic) else FantasyTheme.typography.detail100Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = pick.player.position,
                color = FantasyTheme.colors.inverseTextPrimary,
                style = FantasyTheme.typography.detail75Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(4.dp))
            // The two listed team abbreviations request the light logo variant; every other team
            // requests the dark one.
            val theme = if (listOf("DEN", "LAR").contains(pick.player.teamAbbr))
                FantasyDataUtils.TeamLogoTheme.FORCE_LIGHT
            else
                FantasyDataUtils.TeamLogoTheme.FORCE_DARK

            // The logo URL is built by FantasyDataUtils from the context, the sport string, the
            // team abbreviation and the chosen theme.
            GlideImage(model = FantasyDataUtils.getUrlForTeamLogo(context, "football", pick.player.teamAbbr, theme),
                contentDescription = "Team Logo",
                modifier = Modifier.size(16.dp))
            Spacer(Modifier.weight(1f))
            // The bye week value is inserted into a formatted string resource.
            Text(text = stringResource(R.string.draft_board_bye_week, pick.player.byeWeek),
                color = FantasyTheme.colors.inverseTextPrimary,
                style = FantasyTheme.typography.detail75Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Top line of every card. For round 6, pick 3, overall 68, the label reads "6.3 (68)".
 */
@Composable
private fun DraftPickRound(info: DraftBoardRoundInfo, onDynamicBackground: Boolean = false, showKeeper: Boolean = false) {
    val roundAndPick = "${info.round}.${info.pick} (${info.overallPick})"
    val color = if (onDynamicBackground) FantasyTheme.colors.inverseTextPrimary else FantasyTheme.colors.textSecondary
    // One arrow drawable is rotated to show direction: DOWN turns it 270 degrees, RIGHT 180
    // degrees, and any other value leaves it unrotated.
    val rotationAmount = when (info.arrowDirection) {
        DraftBoardArrow.DOWN -> 270f
        DraftBoardArrow.RIGHT -> 180f
        else -> 0f
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(text = roundAndPick,
            color = color,
            style = FantasyTheme.typography.detail75Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The keeper icon uses the same tint as the label, so it follows the dynamic-background
        // choice.
        if (showKeeper) {
            Image(painter = painterResource(R.drawable.keeper_filled_container_offset),
                contentDescription = "keeper",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(color)
            )
        }
        // The weighted spacer pushes the arrow to the card's trailing edge.
        Spacer(Modifier.weight(1f))
        // NONE hides the arrow entirely rather than drawing it unrotated.
        if (info.arrowDirection != DraftBoardArrow.NONE) {
            Image(painter = painterResource(R.drawable.back),
                contentDescription = "draft direction",
                modifier = Modifier
                    .size(16.dp)
                    .rotate(rotationAmount),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}

/**
 * Body of the pick on the clock. It shows either a live countdown with a status subtitle, or only
 * the status when the pick has no timer.
 */
@Composable
private fun ActivePickContent(pick: DraftBoardPickInfo.ActivePick) {
    // Keyed on deadlineMillis, so a new deadline replaces the remaining time at once instead of
    // waiting for the next tick.
    val timeLeft = remember(pick.deadlineMillis) { mutableLongStateOf(pick.deadlineMillis - System.currentTimeMillis()) }
    // The effect is keyed on the value it writes, so each run waits a second, stores a fresh
    // remaining time and thereby relaunches itself. With a deadline 30,000ms ahead it shows about
    // 30000, then about 29000, and so on, for as long as the card is composed.
    LaunchedEffect(timeLeft.longValue) {
        delay(1000)
        timeLeft.longValue = pick.deadlineMillis - System.currentTimeMillis()
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        val countdownColor = if (pick.suspended) FantasyTheme.colors.textNegative else FantasyTheme.colors.textPrimary
        // Suspension wins over the clock and shows a dash. Once the deadline passes, the text
        // stays at 0:00 instead of formatting a negative interval.
        val countdownText = when {
            pick.suspended -> "—"
            timeLeft.longValue < 0L -> "0:00"
            else -> FantasyDataUtils.formatCountdownTimeInterval(timeLeft.longValue)
        }
        val subtitleColor = if (pick.suspended) FantasyTheme.colors.textNegative else FantasyTheme.colors.textPositive
        val subtitleText = when {
            pick.suspended -> stringResource(R.string.draft_board_suspended)
            else -> stringResource(R.string.draft_board_on_the_clock)
        }
        // With a timer, the countdown is the bold line and the status becomes the smaller second
        // line. Without one, the status alone takes the bold line.
        val text = if (pick.usesPickTimer) countdownText else subtitleText
        val color = if (pick.usesPickTimer) countdownColor else subtitleColor

        Text(text = text, color = color, style = FantasyTheme.typography.detail100Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
        if (pick.usesPickTimer) {
            Text(text = subtitleText, color = subtitleColor, style = FantasyTheme.typography.detail75Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * Builds a sample board of three teams and fourteen rounds. Early rounds hold drafted players with
 * a random bye week and position, and the remaining picks are mostly Empty.
 */
@Preview
@Composable
internal fun DraftBoardContentPreview() {
    val teams = (0..2).map {
        DraftBoardTeamInfo("Team Name", "", false, it == 4, false, false)
    }
    val picks = mutableListOf<List<DraftBoardPickInfo>>()
    for (round in 1..14) {
        val pickList = mutableListOf<DraftBoardPickInfo>()
        for (team in 1..teams.size) {
            // The last team in each round gets a DOWN arrow and every other team a RIGHT arrow.
            val roundInfo = DraftBoardRoundInfo(round = round, pick = team, overallPick = (round * 14) + team, arrowDirection = if (team == teams.size) DraftBoardArrow.DOWN else DraftBoardArrow.RIGHT)
            val pastPick = (round < 3) || (round == 3 && team < 4)
            val currentPick = (round == 3 && team == 4)
            val info = if (pastPick) {
                // The bye week is a random value from 1 to 14, turned into text, and the position
                // is drawn at random from the list.
                DraftBoardPickInfo.DraftedPick(roundInfo, DraftBoardPlayerInfo("P. Name", false, true, "", Random.nextInt(1, 15).toString(), listOf("QB", "TQB", "RB", "WR", "TE", "TK", "D", "ST", "DST", "DL", "LB", "DB").random()))
            } else if (currentPick) {
                DraftBoardPickInfo.ActivePick(roundInfo, deadlineMillis = System.currentTimeMillis() + 30000, suspended = false, usesPickTimer = true)
            } else {
                DraftBoardPickInfo.Empty(roundInfo)
            }
            pickList += info
        }
        picks += pickList
    }

    val info = DraftBoardInfo(teams = teams, rounds = picks, roundInProgress = 3, teamInProgress = 4)

    FantasyTheme {
        Box(modifier = Modifier.background(FantasyTheme.colors.surfaceSecondary), contentAlignment = Alignment.TopStart) {
            // targetActivePick is false, so the preview never auto-scrolls.
            DraftBoardContent(info, false, bottomPadding = 0.dp, onUserScrolled = {})
        }
    }
}

@Preview
@Composable
private fun DraftBoardTeamPreview() {
    // Turns on every team flag at once so the highlight, star and autopick badge can be seen
    // together.
    val team = DraftBoardTeamInfo("Team Name", teamLogoUrl = "", isCurrentPick = true, isOnAutoPick = true, isMyTeam = true, isSuspended = true)

    FantasyTheme {
        DraftBoardTeam(team, modifier = Modifier.width(200.dp))
    }
}

@Preview
@Composable
private fun EmptyPickPreview() {
    // Cell previews use 116dp to match the board's natural column width.
    val roundInfo = DraftBoardRoundInfo(round = 6, pick = 3, overallPick = 68, arrowDirection = DraftBoardArrow.RIGHT)
    val pickInfo = DraftBoardPickInfo.Empty(roundInfo)

    FantasyTheme {
        DraftBoardPick(pickInfo, modifier = Modifier.width(116.dp))
    }
}

@Preview
@Composable
private fun SkippedPickPreview() {
    val roundInfo = DraftBoardRoundInfo(round = 6, pick = 3, overallPick = 68, arrowDirection = DraftBoardArrow.RIGHT)
    // Neither suspended nor on the clock, so this card falls back to surfacePrimary.
    val pickInfo = DraftBoardPickInfo.SkippedPick(roundInfo, suspended = false, onTheClock = false)

    FantasyTheme {
        DraftBoardPick(pickInfo, modifier = Modifier.width(116.dp))
    }
}

@Preview
@Composable
private fun DraftedPickPreview() {
    val roundInfo = DraftBoardRoundInfo(round = 6, pick = 3, overallPick = 68, arrowDirection = DraftBoardArrow.RIGHT)
    // Sample drafted player whose position WR drives the card colour.
    val player = DraftBoardPlayerInfo("P. Name", true, true, "", "4", "WR")
    val pickInfo = DraftBoardPickInfo.DraftedPick(roundInfo, player)

    FantasyTheme {
        DraftBoardPick(pickInfo, modifier = Modifier.width(116.dp))
    }
}

@Preview
@Composable
private fun ActivePickPreview() {
    val roundInfo = DraftBoardRoundInfo(round = 6, pick = 3, overallPick = 68, DraftBoardArrow.RIGHT)
    // The positional arguments follow the order of the named call in DraftBoardContentPreview:
    // suspended false, usesPickTimer true.
    val pickInfo = DraftBoardPickInfo.ActivePick(roundInfo, deadlineMillis = System.currentTimeMillis() + 30000, false, true)

    FantasyTheme {
        DraftBoardPick(pickInfo, modifier = Modifier.width(116.dp))
    }
}
