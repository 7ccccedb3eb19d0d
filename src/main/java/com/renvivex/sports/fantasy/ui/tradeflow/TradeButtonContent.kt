/*
 * Draws a hairline divider above a full-width surface panel that holds one large primary button,
 * all inside FantasyTheme. One flag, hasSelectedPlayer, picks both the label and the enabled
 * state, so the two can't disagree. onClick is passed straight to the button.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge

/**
 * The bottom button of a trade step. It is enabled and labelled with stringResEnabled once a
 * player or pick is selected; until then it is disabled and labelled with stringResDisabled.
 */
@Composable
internal fun updateButtonContent(
    hasSelectedPlayer: Boolean,
    @StringRes stringResEnabled: Int,
    @StringRes stringResDisabled: Int,
    onClick: () -> Unit
) {
    // The colors read below come from FantasyTheme, so this wrapper must enclose them.
    FantasyTheme {
        Column {
            // A 0.5 dp line that separates the button panel from the content above it.
            Divider(
                thickness = 0.5f.dp,
                color = FantasyTheme.colors.border
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FantasyTheme.colors.surfacePrimary)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // widthIn(max = 480.dp) before fillMaxWidth caps the width: on a 700 dp panel less
                // 32 dp of padding the button is 480 dp and centered, while on a 360 dp phone it
                // fills the remaining 328 dp.
                FantasyPrimaryButtonLarge(
                    modifier = Modifier
                        .widthIn(max = 480.dp)
                        .fillMaxWidth(),
                    text = stringResource(if (hasSelectedPlayer) stringResEnabled else stringResDisabled),
                    enabled = hasSelectedPlayer,
                    onClick = onClick
                )
            }
        }
    }
}
