/*
 * Prebuilt composable lambdas for the advice screen: a fantasy-news text button and a videos
 * section header.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.compose.runtime.Composable

internal val moreFantasyNewsButton: @Composable () -> Unit = {
    MoreAdviceTextButton("MORE FANTASY NEWS", {})
}

internal val featuredVideosHeader: @Composable () -> Unit = {
    AdviceSectionHeader("Featured Videos")
}
