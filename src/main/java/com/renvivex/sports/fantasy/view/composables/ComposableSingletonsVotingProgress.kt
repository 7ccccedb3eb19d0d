package com.renvivex.sports.fantasy.view.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Fixed counts, 3 of 9. The bare false binds to the fifth parameter by position, so it must stay
 * fifth.
 */
internal val lambda1501812648: @Composable () -> Unit = {
    VotingProgress(
        yesCount = 3,
        totalCount = 9,
        label = stringResource(id = R.string.approve),
        icon = FantasyTheme.colors.graphicPositive,
        false,
        onClick = { },
        toggled = true
    )
}
