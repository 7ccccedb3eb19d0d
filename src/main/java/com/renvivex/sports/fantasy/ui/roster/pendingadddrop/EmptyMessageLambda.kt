/*
 * Holds a composable lambda that shows PendingAddDropEmptyMessage with text looked up from string
 * resources, which stringResource can only do during composition.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renvivex.sports.fantasy.R

val EmptyMessageLambda: @Composable() () -> Unit = {
    PendingAddDropEmptyMessage(
        stringResource(R.string.pending_add_drops_empty_pending_add_drops),
    )
}
