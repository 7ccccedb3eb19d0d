/*
 * Renders a league message-thread poll: the question, one row per answer, and a footer that shows
 * either a submit button or a thank-you line with the vote total. PollSection keeps the chosen
 * answer id and hands it back through submitVote when the button is pressed. Each answer row and
 * the footer take one of two paths. The static path draws the final results directly when the
 * answer or poll is already voted on and no animation is requested. The animated path wraps
 * PollOption or PollSubmitVote and drives them with animated border, fill and alpha values that
 * move from the unvoted look to the voted look once hasVoted turns true.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryAnimatedButtonMedium

/**
 * Lays out the question, the answer rows and the footer, and picks the static or animated path for
 * each one from hasVoted and performAnimation.
 */
@Composable
fun PollSection(
    viewData: Poll,
    isEnabled: Boolean,
    submitVote: (String) -> Unit,
) {
    // An empty string means no answer is chosen, and canSubmit tests for that with isNotBlank. The
    // choice is kept across recompositions.
    var selectedOptionId: String by remember { mutableStateOf("") }
    // True only while an option is chosen and the poll is not yet voted on. remember is keyed on
    // the voted state, so this is rebuilt whenever that state changes.
    val canSubmit: Boolean by remember(viewData.hasVoted) { derivedStateOf { selectedOptionId.isNotBlank() && !viewData.hasVoted } }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Poll question
        Text(
            text = viewData.question,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title4,
        )
        Spacer(Modifier.height(8.dp))
        // Poll options
        viewData.answers.forEach { answer ->
            if (answer.hasVoted && !viewData.performAnimation) {
                // The results are already in and no animation is wanted, so the final fill and
                // full alpha are drawn at once. The click is a no-op, so this row cannot change
                // the selection.
                PollOption(
                    option = answer,
                    borderWidth = 1.dp,
                    borderColor = FantasyTheme.colors.border,
                    fillPercentage = answer.percentageOfVotes.toFloat(),
                    contentAlpha = 1.0f,
                    onSelectionMade = {},
                )
                Spacer(Modifier.height(12.dp))
            } else {
                // Tapping the chosen answer again clears the id back to "", which turns canSubmit
                // false. Tapping a different answer replaces the id.
                PollOptionAnimated(
                    option = answer,
                    isSelected = answer.id == selectedOptionId,
                    performAnimation = viewData.performAnimation,
                    onSelectionMade = {
                        selectedOptionId = if (selectedOptionId == it) {
                            ""
                        } else {
                            it
                        }
                    },
                )
                Spacer(Modifier.height(12.dp))
            }
        }
        // Submit vote
        if (viewData.hasVoted && !viewData.performAnimation) {
            // Static footer with the thank-you text fully shown and the button at alpha 0. Passing
            // canSubmit = false also keeps the hidden button disabled.
            PollSubmitVote(
                canSubmit = false,
                totalVotes = viewData.totalNumberOfVotes,
                isEnabled = isEnabled,
                thankYouAlpha = 1.0f,
                buttonAlpha = 0.0f,
                submitVote = {},
            )
        } else {
            // The lambda reads selectedOptionId when the button is clicked, so the id sent is
            // whatever is chosen at that moment.
            PollSubmitVoteAnimated(
                hasVoted = viewData.hasVoted,
                canSubmit = canSubmit,
                totalVotes = viewData.totalNumberOfVotes,
                performAnimation = viewData.performAnimation,
                isEnabled = isEnabled,
                submitVote = { submitVote(selectedOptionId) },
            )
        }
    }
}

/**
 * Feeds PollOption with animated border, fill and result alpha. Fill and alpha start at 0 on first
 * composition, so an answer that is already voted on grows from empty when it is shown through
 * this path.
 */
@Composable
fun PollOptionAnimated(
    option: LeagueMessageThreadPollAnswer,
    isSelected: Boolean,
    performAnimation: Boolean,
    onSelectionMade: (String) -> Unit,
) {
    // Once voted, the result fill and percentage fade in; the border follows the selection

    val hasVoted: Boolean = option.hasVoted
    // The thicker active border marks only the chosen answer before voting. Once the answer is
    // voted on, every row goes back to the plain 1dp border.
    val targetBorderWidth = if (isSelected && !hasVoted) 2.dp else 1.dp
    val targetBorderColor = if (isSelected && !hasVoted) {
        FantasyTheme.colors.uiElementActive
    } else {
        FantasyTheme.colors.border
    }
    val fillPercentage: Float = option.percentageOfVotes.toFloat()

    // Durations and targets are held in state so the effect below can change them together. The
    // tweens are rebuilt with the new timing in the same recomposition that picks up the new
    // target.
    var fadeInDuration: Int by remember { mutableIntStateOf(0) }
    var fadeInDelay: Int by remember { mutableIntStateOf(0) }
    var borderAnimationDuration: Int by remember { mutableIntStateOf(0) }
    var alphaTargetValue: Float by remember { mutableFloatStateOf(0f) }
    var fillTargetValue: Float by remember { mutableFloatStateOf(0f) }

    // Re-runs when the animation flag, the voted state or the percentage changes. A changed
    // percentage after voting retargets the fill. performAnimation serves only as a key here.
    LaunchedEffect(performAnimation, hasVoted, fillPercentage) {
        if (hasVoted) {
            // Example: at 40 percent, the fill goes from 0 to 40 and alpha from 0 to 1 over 400 ms
            // after a 250 ms wait, while the border settles over 250 ms.
            fadeInDuration = 400
            fadeInDelay = 250
            borderAnimationDuration = 250
            alphaTargetValue = 1f
            fillTargetValue = fillPercentage
        } else {
            // With a zero duration, fill and alpha jump straight to 0. Border changes driven by
            // tapping still take 150 ms.
            fadeInDuration = 0
            fadeInDelay = 0
            borderAnimationDuration = 150
            alphaTargetValue = 0f
            fillTargetValue = 0f
        }
    }

    // The value stays in percent (0 to 100), which is the scale PollOption divides by 100. It is
    // not a 0 to 1 fraction.
    val fillAnimated: Float by animateFloatAsState(
        targetValue = fillTargetValue,
        animationSpec = tween(
            durationMillis = fadeInDuration,
            delayMillis = fadeInDelay,
            easing = EaseInOut,
        ),
        label = "pollFillAnimation",
    )

    val alphaAnimated: Float by animateFloatAsState(
        targetValue = alphaTargetValue,
        animationSpec = tween(
            durationMillis = fadeInDuration,
            delayMillis = fadeInDelay,
            easing = EaseInOut,
        ),
        label = "fadeInAnimation",
    )

    val borderColor: Color by animateColorAsState(
        targetValue = targetBorderColor,
        animationSpec = tween(
            durationMillis = borderAnimationDuration,
            easing = EaseInOut,
        ),
    )

    val borderWidth: Dp by animateDpAsState(
        targetValue = targetBorderWidth,
        animationSpec = tween(
            durationMillis = borderAnimationDuration,
            easing = EaseInOut,
        ),
    )

    PollOption(
        option = option,
        borderWidth = borderWidth,
        borderColor = borderColor,
        fillPercentage = fillAnimated,
        contentAlpha = alphaAnimated,
        onSelectionMade = { onSelectionMade(option.id) },
    )
}

/**
 * Draws one 48dp answer row. Before voting it shows only the label. After voting it adds a bar
 * sized to the vote share, a checkmark on the user's own answer and the percentage text, and
 * contentAlpha fades the checkmark and the percentage.
 */
@Composable
fun PollOption(
    option: LeagueMessageThreadPollAnswer,
    borderWidth: Dp,
    borderColor: Color,
    fillPercentage: Float,
    contentAlpha: Float,
    onSelectionMade: () -> Unit,
) {
    val cornerRadius: Dp = 10.dp
    val fillColor: Color = FantasyTheme.colors.iconBackground

    // drawBehind comes before the padding, so the bar spans the full row including the padded
    // area. The text is inset by the padding.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius),
            )
            .clip(RoundedCornerShape(cornerRadius))
            .drawBehind {
                if (option.hasVoted) {
                    // Example: in a 300px-wide row at 40, the bar is 300 * 40 / 100 = 120px wide.
                    val fillWidth = size.width * fillPercentage / 100f
                    val cornerRadiusPx = cornerRadius.toPx()

                    // The clip uses the whole row's rounded outline, so the bar's left corners and
                    // its edge stay inside the row shape.
                    val clipPath = Path().apply {
                        addRoundRect(
                            RoundRect(
                                rect = Rect(Offset.Zero, size),
                                cornerRadius = CornerRadius(cornerRadiusPx),
                            ),
                        )
                    }

                    val previousSize = drawContext.size
                    // The canvas is saved before clipping and restored in finally, so the clip
                    // does not carry over to later drawing even if drawing throws. The size read
                    // beforehand is put back in the same step.
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.clipPath(clipPath, ClipOp.Intersect)
                        // At 0 percent the bar would have zero width, so nothing is drawn.
                        if (fillWidth > 0f) {
                            drawPath(
                                path = Path().apply {
                                    addRoundRect(
                                        RoundRect(
                                            rect = Rect(
                                                offset = Offset.Zero,
                                                size = Size(fillWidth, size.height),
                                            ),
                                            cornerRadius = CornerRadius(cornerRadiusPx),
                                        ),
                                    )
                                },
                                color = fillColor,
                            )
                        }
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                }
            }
            .fantasyClickable { onSelectionMade() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f, false) lets a long label shrink and end in an ellipsis without stretching
            // a short one, so the checkmark sits right after the text.
            Text(
                text = option.label,
                modifier = Modifier.weight(1f, false),
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.subtitle1,
            )

            if (option.hasVoted) {
                if (option.isMyVote) {
                    Spacer(Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.checkmark),
                        contentDescription = "My Vote",
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .size(16.dp),
                        alpha = contentAlpha,
                        colorFilter = ColorFilter.tint(color = FantasyTheme.colors.uiElementActive),
                    )
                } else {
                    // 20dp matches the 4dp gap plus the 16dp checkmark, so rows without the
                    // checkmark leave the label the same room.
                    Spacer(Modifier.width(20.dp))
                }
            }
        }

        if (option.hasVoted) {
            // With only a minimum set, this gap is 4dp, and the percentage column after it is a
            // fixed 48dp.
            Spacer(Modifier.widthIn(min = 4.dp))
            Text(
                text = stringResource(
                    R.string.league_message_thread_poll_option_percentage,
                    option.percentageOfVotes,
                ),
                modifier = Modifier.width(48.dp),
                color = FantasyTheme.colors.textPrimary.copy(alpha = contentAlpha),
                textAlign = TextAlign.End,
                style = FantasyTheme.typography.subtitle1,
            )
        } else {
            // 72dp equals the 20dp checkmark slot plus the 4dp gap plus the 48dp percentage
            // column. An unvoted row therefore reserves the same right-hand width as a voted one,
            // and labels truncate at the same point.
            Spacer(Modifier.width(72.dp))
        }
    }
}

/**
 * The initial state matches the unvoted look, with the button at 1 and the thank-you at 0, so an
 * unvoted poll shows the button on the first frame without a fade.
 */
@Composable
fun PollSubmitVoteAnimated(
    hasVoted: Boolean,
    canSubmit: Boolean,
    totalVotes: Int,
    performAnimation: Boolean,
    isEnabled: Boolean,
    submitVote: () -> Unit,
) {
    // Once voted, the thank-you text fades in while the submit button fades out

    var fadeInDuration: Int by remember { mutableIntStateOf(0) }
    var fadeOutDuration: Int by remember { mutableIntStateOf(0) }
    var fadeInTargetValue: Float by remember { mutableFloatStateOf(0f) }
    var fadeOutTargetValue: Float by remember { mutableFloatStateOf(1f) }

    // Keyed on performAnimation and hasVoted, so the targets switch whenever the poll becomes
    // voted or the flag changes.
    LaunchedEffect(performAnimation, hasVoted) {
        if (hasVoted) {
            // Once voted, the button fades to 0 over 250 ms and the thank-you text goes toward
            // full opacity.
            fadeInDuration = 400
            fadeOutDuration = 250
            fadeInTargetValue = 1f
            fadeOutTargetValue = 0f
        } else {
            // With zero durations, an unvoted poll snaps back to the button being shown and the
            // thank-you hidden.
            fadeInDuration = 0
            fadeOutDuration = 0
            fadeInTargetValue = 0f
            fadeOutTargetValue = 1f
        }
    }

    val fadeIn: Float by animateFloatAsState(
        targetValue = fadeInTargetValue,
        animationSpec = tween(
            durationMillis = fadeOutDuration,
            delayMillis = fadeOutDuration,
            easing = EaseInOut,
        ),
        label = "fadeInAnimation",
    )
    val fadeOut: Float by animateFloatAsState(
        targetValue = fadeOutTargetValue,
        animationSpec = tween(
            durationMillis = fadeOutDuration,
            easing = EaseInOut,
        ),
        label = "fadeOutAnimation",
    )

    PollSubmitVote(
        canSubmit = canSubmit,
        totalVotes = totalVotes,
        isEnabled = isEnabled,
        thankYouAlpha = fadeIn,
        buttonAlpha = fadeOut,
        submitVote = submitVote,
    )
}

@Composable
fun PollSubmitVote(
    canSubmit: Boolean,
    totalVotes: Int,
    isEnabled: Boolean,
    thankYouAlpha: Float,
    buttonAlpha: Float,
    submitVote: () -> Unit,
) {
    // The Box stacks the thank-you column and the button at the same top-start spot. Only alpha
    // decides which one is visible, and both keep their space, so the footer keeps the same size
    // across the swap.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.alpha(thankYouAlpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.league_message_thread_poll_thank_you),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.subtitle1,
            )
            Text(
                text = stringResource(
                    R.string.league_message_thread_poll_total_votes,
                    totalVotes,
                ),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption2Medium,
            )
        }
        // The button needs both the caller's flag and canSubmit. In PollSection canSubmit is false
        // once voted, so the faded-out button cannot be pressed.
        FantasyPrimaryAnimatedButtonMedium(
            modifier = Modifier
                .width(124.dp)
                .alpha(buttonAlpha),
            text = stringResource(R.string.league_message_thread_poll_submit_vote),
            enabled = isEnabled && canSubmit,
            onClick = submitVote,
        )
    }
}
