/*
 * Supplies a composable lambda that renders VotingProgress at 3 of 9 votes, titled from a string
 * resource, in the theme's positive graphic color.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * The bare false among named arguments is bound by position, so it fills the sixth parameter of
 * VotingProgress.
 */
internal val votingProgressSample: @Composable () -> Unit = {
    VotingProgress(
        votes = 3,
        total = 9,
        title = stringResource(id = R.string.approve),
        color = FantasyTheme.colors.graphicPositive,
        false,
        onLoadingChanged = { },
        highlightComplete = true
    )
}
