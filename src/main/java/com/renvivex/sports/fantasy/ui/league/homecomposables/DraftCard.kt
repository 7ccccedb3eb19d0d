/*
 * Renders a league-home draft card: a fixed header image band, then a body that switches between a
 * countdown with schedule text and a "draft is live" state, followed by the draft type, an
 * optional salary-cap disclaimer and the action buttons. The countdown digits live in saveable
 * string fields that a LaunchedEffect refreshes about once a second from a start time in epoch
 * seconds. A finished flag, set both during composition and by those ticks, drives an
 * AnimatedContent fade between the two body states. DraftCardCountdownItem draws one labelled cell
 * of the countdown, and three previews render the card with fixed draft values.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonMedium
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonMedium

import java.time.Instant

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads draftInfo flags as follows: isLive or a finished countdown selects the live body,
 * showCountdown gates both the timer and the digit row, and isSalaryCap adds the disclaimer and
 * removes the draft room button; the two callbacks are only wired to buttons.
 */
@Composable
fun DraftCard(
    draftInfo: LeagueHomeComponent.Draft,
    onDraftSettingsClicked: () -> Unit,
    onDraftRoomClicked: () -> Unit,
) {
    // Built in composition, so both string resources and theme colours resolve here; the trailing
    // space inside the first span keeps the primary-coloured prefix apart from the alert-coloured
    // word.
    val draftIsLiveText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = FantasyTheme.colors.textPrimary)) {
            append(stringResource(R.string.league_home_draft_card_the_draft_is))
            append(" ")
        }
        withStyle(
            style = SpanStyle(color = FantasyTheme.colors.textAlert),
        ) {
            append(stringResource(R.string.league_home_draft_card_live))
        }
    }

    // Saveable strings keep the last shown digits across recreation; "00" is what a cell shows
    // until the first tick writes a value.
    var countdownDays by rememberSaveable { mutableStateOf("00") }
    var countdownHours by rememberSaveable { mutableStateOf("00") }
    var countdownMinutes by rememberSaveable { mutableStateOf("00") }
    var countdownSeconds by rememberSaveable { mutableStateOf("00") }
    // Stays false while startTimeLong is null or showCountdown is off, because only the block
    // below ever writes it.
    var countdownFinished by rememberSaveable { mutableStateOf(false) }

    // startTimeLong is compared with Instant.epochSecond, so it is treated as seconds since the
    // epoch; a null value skips all timer work.
    draftInfo.startTimeLong?.let { startTimeLong ->

        if (draftInfo.showCountdown) {
            val startDuration = startTimeLong.toDuration(DurationUnit.SECONDS)
            val now = Instant.now().epochSecond.toDuration(DurationUnit.SECONDS)
            // Kept as a var because the ticking loop overwrites it with the remaining time of each
            // tick.
            var timeUntilDraft = startDuration - now

            // Recomputed on every composition, so a start time already in the past flips the card
            // to the live state at once, without waiting for the effect to run.
            countdownFinished = !timeUntilDraft.isPositive()

            // The remember is keyed on the start time, so this holds the remaining time from the
            // first composition for that start and is then only changed by the ticks below.
            val timerDuration = remember(startTimeLong) { mutableStateOf(timeUntilDraft) }
            // The key is the same value the loop writes, so each newly written whole-second value
            // recomposes this function, cancels the running loop and starts a fresh one; that
            // fresh run recomputes at once, usually writes an equal value and then waits in delay
            // until the next second.
            LaunchedEffect(timerDuration.value) {
                // A start time that was already due when first remembered never starts a loop, so
                // the digit fields keep their saved values.
                if (!timerDuration.value.isPositive()) return@LaunchedEffect
                // The first tick runs straight away, so the digits are filled in at once.
                do {
                    // Recomputed from the wall clock on each tick rather than counted down, so a
                    // late or skipped delay cannot make the digits drift.
                    timeUntilDraft = startDuration - Instant.now().epochSecond.toDuration(DurationUnit.SECONDS)
                    timerDuration.value = timeUntilDraft

                    // Whole days are only padded, never cut, so 5 days gives "05" and 120 days
                    // stays "120".
                    countdownDays = timeUntilDraft.inWholeDays.toString().padStart(2, '0')
                    // Hours, minutes and seconds come from the components left over after whole
                    // days; for 93784 s (1 d 2 h 3 m 4 s) the cells read "01", "02", "03" and
                    // "04".
                    countdownHours = timeUntilDraft.toComponents { _, h, _, _, _ -> h }
                        .toString()
                        .padStart(2, '0')
                    countdownMinutes = timeUntilDraft.toComponents { _, _, m, _, _ -> m }
                        .toString()
                        .padStart(2, '0')
                    countdownSeconds = timeUntilDraft.toComponents { _, _, _, sec, _ -> sec }
                        .toString()
                        .padStart(2, '0')

                    // The digits are written before this check, but once the value reaches zero or
                    // below the flag hides the countdown row, so those digits are not shown.
                    countdownFinished = !timerDuration.value.isPositive()
                    if (!timerDuration.value.isPositive()) return@LaunchedEffect
                    // Suspends for one second; leaving composition or a key change cancels the
                    // loop here.
                    delay(1000)
                } while (true)
            }
        }
    }

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The border is rounded on all four corners, but the clip only rounds the top two, which
        // is enough to cut the square header band to the border's curve.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        shape = RoundedCornerShape(16.dp),
                        color = FantasyTheme.colors.border,
                    )
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Children of this Box stack in order, so the tinted pattern is drawn over the dark
            // fill and the shield logo over the pattern.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(144.dp)
                        .background(Color(android.graphics.Color.parseColor("#040C35"))),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.draft_day_pattern),
                    contentDescription = "Draft Day Pattern",
                    contentScale = ContentScale.FillHeight,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(128.dp),
                    colorFilter =
                        ColorFilter.tint(
                            Color(android.graphics.Color.parseColor("#00348F")),
                        ),
                )

                Image(
                    painter = painterResource(id = R.drawable.draft_day_logo),
                    contentDescription = "Draft Day Shield",
                    modifier =
                        Modifier
                            .height(112.dp),
                )
            }
            // Swaps the whole body when countdownFinished changes, fading the new content in over
            // 300 ms while the old content fades out.
            AnimatedContent(
                targetState = countdownFinished,
                label = "time till draft",
                transitionSpec = {
                    fadeIn(animationSpec = keyframes { durationMillis = 300 }) togetherWith fadeOut() },
            ) { finishedCountdown ->


                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Reads the animated finishedCountdown instead of the live flag, so the
                    // outgoing and incoming bodies each keep their own state during the fade.
                    if (draftInfo.showCountdown && !finishedCountdown) {
                        Spacer(Modifier.height(8.dp))
                        // The widthIn cap of 480 dp stops the four equal-weight cells from
                        // stretching on wide screens.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .widthIn(max = 480.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {


                            // Only the outer cells round their outer corners, so the four cells
                            // with their 4 dp gaps read as one rounded strip.
                            DraftCardCountdownItem(
                                Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)),
                                label = stringResource(R.string.draft_countdown_days),
                                value = countdownDays
                            )
                            Spacer(Modifier.width(4.dp))
                            DraftCardCountdownItem(
                                Modifier.weight(1f),
                                label = stringResource(R.string.draft_countdown_hours),
                                value = countdownHours
                            )
                            Spacer(Modifier.width(4.dp))
                            DraftCardCountdownItem(
                                Modifier.weight(1f),
                                label = stringResource(R.string.draft_countdown_minutes),
                                value = countdownMinutes
                            )
                            Spacer(Modifier.width(4.dp))
                            DraftCardCountdownItem(
                                Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)),
                                label = stringResource(R.string.draft_countdown_seconds),
                                value = countdownSeconds
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Shows the live headline either when the server says the draft is live or
                    // when the local countdown has reached zero.
                    if (draftInfo.isLive || finishedCountdown) {
                        Text(
                            text = draftIsLiveText,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = FantasyTheme.typography.largeTitle2,
                        )
                    } else {
                        // The readable start time is used only when the draft is scheduled and
                        // that text exists; any other case falls back to the "not scheduled"
                        // string.
                        val scheduleText =
                            if (draftInfo.isScheduled && draftInfo.startTimeReadable != null) {
                                draftInfo.startTimeReadable
                            } else {
                                stringResource(R.string.league_home_draft_card_not_scheduled)
                            }
                        Text(
                            text = scheduleText,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.title2,
                        )
                    }
                    Text(
                        text = draftInfo.typeText,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.subtitle1,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The disclaimer sits in its own rounded tertiary panel, inset 16 dp on each
                    // side by the outer Box.
                    if (draftInfo.isSalaryCap) {
                        Box(
                            modifier =
                                Modifier
                                    .padding(horizontal = 16.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Row(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = FantasyTheme.colors.surfaceTertiary,
                                            shape = RoundedCornerShape(10.dp),
                                        ).padding(16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.info),
                                    contentDescription = "Info alert",
                                    modifier = Modifier.size(24.dp),
                                    colorFilter =
                                        ColorFilter.tint(
                                            color = FantasyTheme.colors.iconSecondary,
                                        ),
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    text = stringResource(R.string.league_home_draft_card_disclaimer),
                                    color = FantasyTheme.colors.textSecondary,
                                    style = FantasyTheme.typography.body2Medium,
                                )
                            }
                        }
                        // With isSalaryCap set, a live draft shows no buttons, so this gap is
                        // skipped; a finished countdown without isLive still gets it.
                        if (!draftInfo.isLive) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    Row(
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // In the live state a salary-cap league gets an empty button row, and any
                        // other league gets a single full-width entry button.
                        if (draftInfo.isLive || finishedCountdown) {
                            if (!draftInfo.isSalaryCap) {
                                FantasyPrimaryButtonMedium(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.league_home_draft_card_enter_draft_room),
                                    onClick = onDraftRoomClicked,
                                )
                            }
                        } else {
                            // Before the draft, settings are always offered; for non-salary-cap
                            // leagues both buttons have weight 1 and share the row equally with an
                            // 8 dp gap.
                            FantasySecondaryButtonMedium(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.league_home_draft_card_draft_settings),
                                onClick = onDraftSettingsClicked,
                            )

                            if (!draftInfo.isSalaryCap) {
                                Spacer(modifier = Modifier.width(8.dp))
                                FantasyPrimaryButtonMedium(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.league_home_draft_card_draft_room),
                                    onClick = onDraftRoomClicked,
                                )
                            }
                        }
                    }
                }
            }
            // Bottom padding inside the bordered column, outside the animated body, so it does not
            // fade with the body.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The caller's modifier comes first, so its weight and clip apply before the 48 dp height and the
 * background, and the clip shapes the filled cell.
 */
@Composable
fun DraftCardCountdownItem(modifier: Modifier, label: String, value: String) {
    Box(
        modifier = modifier
            .height(48.dp)
            .background(FantasyTheme.colors.surfaceTertiary)
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Fixed 24 dp and 16 dp text heights plus 8 dp of total padding fill the 48 dp cell
            // exactly, keeping all four cells aligned whatever the text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                text = value,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.title2,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp),
                text = label,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun DraftCardPreview() {
    FantasyTheme {
        // Not scheduled and not live, so this preview shows the "not scheduled" text with both the
        // settings and draft room buttons.
        DraftCard(
            draftInfo = LeagueHomeComponent.Draft(
                isLive = false,
                isScheduled = false,
                isSalaryCap = false,
                startTimeLong = null,
                startTimeReadable = null,
                typeText = "Snake Draft",
                type = "snake",
                showCountdown = false
                ),
            onDraftSettingsClicked = {},
            onDraftRoomClicked = {})
    }
}

@Preview
@Composable
private fun DraftCardPreviewLive() {
    FantasyTheme {
        // Live and not salary cap, so this preview shows the live headline and only the
        // enter-draft-room button.
        DraftCard(
            draftInfo = LeagueHomeComponent.Draft(
                isLive = true,
                isScheduled = false,
                isSalaryCap = false,
                startTimeLong = null,
                startTimeReadable = null,
                typeText = "Snake Draft",
                type = "snake",
                showCountdown = false
            ),
            onDraftSettingsClicked = {},
            onDraftRoomClicked = {})
    }
}

@Preview
@Composable
private fun DraftCardPreviewCountdown() {
    // Builds a start time two days ahead in epoch seconds, the same unit DraftCard compares with
    // the wall clock.
    val now = Instant.now().epochSecond.toDuration(DurationUnit.SECONDS)
    val timeFromNow = now + 2.toDuration(DurationUnit.DAYS)
    FantasyTheme {
     // showCountdown is false here, so no timer runs and no digit row appears; the card shows the
     // readable start time with both buttons.
     DraftCard(
         draftInfo = LeagueHomeComponent.Draft(
             isLive = false,
             isScheduled = true,
             isSalaryCap = false,
             startTimeLong = timeFromNow.toLong(DurationUnit.SECONDS),
             startTimeReadable = "Thu, Sep 3, 10:00 AM",
             typeText = "Online Extended Draft",
             type = "extended",
             showCountdown = false
         ),
         onDraftSettingsClicked = {},
         onDraftRoomClicked = {}
     )
    }
}
