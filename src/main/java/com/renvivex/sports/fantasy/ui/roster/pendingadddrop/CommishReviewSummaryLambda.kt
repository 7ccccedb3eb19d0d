/*
 * Holds a composable lambda that calls CommishReviewSummary with fixed arguments and an empty
 * callback.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

val CommishReviewSummaryLambda: @Composable() () -> Unit = {
    CommishReviewSummary(
        0,
        "football",
        {  },
    )
}
