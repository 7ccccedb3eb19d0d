/*
 * Draws a bottom action bar for the trade review screen in one-, two- or three-button forms, each
 * built the same way: a thin border divider above a full-width panel whose button rows are
 * centered and capped at 480dp wide. Each variant takes string resource IDs, loading flags and
 * click callbacks from the caller. A button shows its own loading flag, but its callback is
 * wrapped so that it only runs when the relevant flags are false. The caller owns all loading
 * state, and the bar itself keeps none.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Single-button form; only this button's own loading flag gates its tap, since no other button
 * exists here.
 */
@Composable
fun ReviewTradeButtonsOneOption(
    @StringRes secondaryTextRes: Int,
    secondaryLoading: Boolean,
    onClick: () -> Unit
) {
    Column {
        // The 0.5dp divider sits outside the background panel, so it stays visible against the
        // content scrolled above the bar.
        Divider(
            thickness = 0.5f.dp,
            color = FantasyTheme.colors.border
        )

        // The panel fills the full width for its background, while CenterHorizontally keeps the
        // narrower capped Row below centered on wide screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With min 0dp and max 480dp, the row takes the smaller of the padded panel width and
            // 480dp, for example 328dp on a 360dp-wide screen once 16dp is taken from each side.
            Row(
                modifier = Modifier.widthIn(min = 0.dp, max = 480.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                FantasySecondaryButtonLarge(
                    text = stringResource(secondaryTextRes),
                    loading = secondaryLoading,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (!secondaryLoading) {
                            // The button is always passed enabled = true, so this check is the
                            // only thing that keeps a loading button from firing onClick again.
                            onClick()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Two-button form where the secondary and primary buttons share one row at equal widths.
 */
@Composable
fun ReviewTradeButtonsTwoOptions(
    @StringRes secondaryTextRes: Int,
    secondaryLoading: Boolean,
    secondaryOnClick: () -> Unit,
    @StringRes primaryTextRes: Int,
    primaryLoading: Boolean,
    primaryOnClick: () -> Unit
) {
    Column {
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
            Row(
                modifier = Modifier.widthIn(min = 0.dp, max = 480.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Taps are ignored while any of the buttons is loading
                val anyLoading = secondaryLoading || primaryLoading
                // The weight of 1f on both buttons splits whatever width the spacer leaves, so on
                // a 360dp screen (328 - 8) / 2 gives 160dp each, and at the 480dp cap (480 - 8) /
                // 2 gives 236dp each.
                FantasySecondaryButtonLarge(
                    text = stringResource(secondaryTextRes),
                    loading = secondaryLoading,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        if (!anyLoading) {
                            // anyLoading is read from the composition that built this lambda; a
                            // new composition with changed flags builds a new lambda, so the check
                            // follows the latest flags.
                            secondaryOnClick()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // No enabled argument is passed here, unlike the secondary button, so its enabled
                // state comes from FantasyPrimaryButtonLarge's own default.
                FantasyPrimaryButtonLarge(
                    text = stringResource(primaryTextRes),
                    loading = primaryLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        if (!anyLoading) {
                            primaryOnClick()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Three-button form: the same two-button row as above, plus a full-width text button on a second
 * row.
 */
@Composable
fun ReviewTradeButtonsThreeOptions(
    @StringRes secondaryTextRes: Int,
    secondaryLoading: Boolean,
    secondaryOnClick: () -> Unit,
    @StringRes primaryTextRes: Int,
    primaryLoading: Boolean,
    primaryOnClick: () -> Unit,
    @StringRes additionalTextRes: Int,
    additionalLoading: Boolean,
    additionalOnClick: () -> Unit
) {
    // Taps are ignored while any of the buttons is loading
    val anyLoading = secondaryLoading || primaryLoading || additionalLoading
    Column {
        Divider(
            thickness = 0.5f.dp,
            color = FantasyTheme.colors.border
        )

        // The bottom padding is 4dp instead of 16dp, unlike the other two forms, so the text
        // button row ends closer to the panel's bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.widthIn(min = 0.dp, max = 480.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                FantasySecondaryButtonLarge(
                    text = stringResource(secondaryTextRes),
                    loading = secondaryLoading,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        if (!anyLoading) {
                            secondaryOnClick()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                FantasyPrimaryButtonLarge(
                    text = stringResource(primaryTextRes),
                    loading = primaryLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        if (!anyLoading) {
                            primaryOnClick()
                        }
                    }
                )
            }
            // A 12dp gap separates the two rows; both rows carry the same 480dp cap, so the text
            // button lines up with the paired buttons above it.
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.widthIn(min = 0.dp, max = 480.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                FantasyTextButton(
                    text = stringResource(additionalTextRes),
                    loading = additionalLoading,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (!anyLoading) {
                            // A loading state on any of the three buttons blocks this tap, and
                            // loading on this one also blocks the two buttons above, because all
                            // three check the same anyLoading value.
                            additionalOnClick()
                        }
                    }
                )
            }
        }
    }
}
