package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FadeVisibility
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple

@Composable
fun PendingAddDropSectionHeader(count: Int) {
    // A count of 0 uses the plain title; any other count, including a negative one, uses the
    // count-formatted title.
    val title = if (count == 0) {
        stringResource(R.string.pending_add_drops_pending_section_title)
    } else {
        stringResource(R.string.pending_add_drops_pending_section_title_count, count)
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Keyed on the resolved title string, so a change in count cross-fades from the old text
        // to the new one, while recompositions that yield the same string don't animate.
        Crossfade(
            targetState = title,
            label = "Text Fade Anim",
        ) {
            Text(
                it,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.bodyBold,
            )
        }
    }
}

@Composable
fun ProcessedAddDropSectionHeader(count: Int, loading: Boolean, onClearClicked: () -> Unit) {
    val title = if (count == 0) {
        stringResource(R.string.pending_add_drops_processed_section_title)
    } else {
        stringResource(R.string.pending_add_drops_processed_section_title_count, count)
    }
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the title all width the button doesn't use, which keeps the button at
        // the end of the row.
        Box(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp)) {
            Crossfade(
                targetState = title,
                label = "Text Fade Anim",
            ) {
                Text(
                    it,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.bodyBold,
                )
            }
        }
        // The clear button only shows while there are processed entries
        FadeVisibility(visible = count > 0) {
            FantasyTextButtonNoRipple(
                title = stringResource(R.string.pending_add_drops_processed_clear_button),
                onClick = onClearClicked,
                loading = loading,
            )
            // Inside the fade block, so the 8dp gap after the button appears and disappears with
            // it and leaves no stray right margin when count is 0.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
fun PendingAddDropEmptyMessage(message: String) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            message,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body2Medium,
        )
    }
}
