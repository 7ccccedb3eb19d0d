/*
 * Holds a composable lambda that calls ReorderAddDropsFabSectionHeader with "$3" and 2; the
 * backslash keeps $3 literal rather than a string template.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

val ReorderFabSectionHeaderLambda: @Composable() () -> Unit = {
    ReorderAddDropsFabSectionHeader(
        "\$3",
        2,
    )
}
