/*
 * Renders a titled vote-count row above a progress bar that shows the share votes/total,
 * optionally animated. When animation is requested and not marked done, a coroutine keyed on the
 * share sweeps the bar to full, then back down to the share, and then reports loading finished
 * through onLoadingChanged(false). The caller owns the loading flag and animationDone.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

import kotlinx.coroutines.delay

@Composable
fun VotingProgress(votes: Int,
                   total: Int,
                   title: String,
                   color: Color,
                   animate: Boolean,
                   onLoadingChanged: (isLoading: Boolean) -> Unit,
                   animationDone: Boolean = false,
                   highlightComplete: Boolean = false) {
    // Remembered across recompositions so a sweep continues from the bar's current position; it
    // starts empty at 0f.
    val animationState = remember { Animatable(0f) }
    // Float division: 3 of 8 gives 0.375, and a total of zero yields Infinity, or NaN when votes
    // is also zero.
    val value = votes.toFloat() / total
    // Counts as complete at or above the total, for example 8 of 8 or 9 of 8.
    val isComplete = votes >= total

    if (animate && !animationDone) {
        // Fill the bar completely, then settle back to the actual vote share.
        LaunchedEffect(value) {
            animationState.animateTo(1f, tween(500, easing = EaseInOut))
            delay(1L)
            animationState.animateTo(value, tween(500, easing = EaseInOut))
            // Reached only after both animations finish, so a cancelled sweep never reports
            // loading finished.
            onLoadingChanged(false)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = title,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.tableBody1Medium
            )

            Text(
                text = pluralStringResource(R.plurals.tradeVoteCount, votes, votes),
                modifier = Modifier.fillMaxWidth(),
                color = if (highlightComplete && isComplete) color else FantasyTheme.colors.textSecondary,
                style = if (highlightComplete && isComplete)
                    FantasyTheme.typography.tableBody1Bold
                else
                    FantasyTheme.typography.tableBody1Medium,
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        // With animate true and animationDone true, no sweep runs, so the bar shows the remembered
        // animation value rather than the raw share.
        ProgressBar(if (animate) animationState.value else value, color)
    }
}

@Preview
@Composable
fun VotingProgressPreview() {
    FantasyTheme {
        // The bar sweeps to full, then settles at 1/8 = 0.125.
        VotingProgress(votes = 1, total = 8, title = "Vote count1", color = FantasyTheme.colors.textPrimary,
            animate = true, onLoadingChanged = {})
    }
}
