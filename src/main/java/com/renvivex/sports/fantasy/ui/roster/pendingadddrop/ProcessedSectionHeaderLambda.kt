/*
 * Holds a composable lambda that calls ProcessedAddDropSectionHeader with 3, false and an empty
 * callback.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

val ProcessedSectionHeaderLambda: @Composable() () -> Unit = {
    ProcessedAddDropSectionHeader(
        3,
        false,
        {  },
    )
}
