/*
 * Holds a composable lambda that calls PendingAddDropSectionHeader with the single argument 3.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

val SectionHeaderLambda: @Composable() () -> Unit = {
    PendingAddDropSectionHeader(
        3,
    )
}
