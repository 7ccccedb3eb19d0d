/*
 * Keeps reusable composable lambdas as top-level values, so each is built once and can be passed
 * as content to a header or lazy list.
 */
@file:Suppress("UnusedReceiverParameter")

package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val fabWaiverOrderHeaderSample: @Composable () -> Unit = {
    WaiverOrderHeaderListItem(
        true,
    )
}

internal val emptyItemContent: @Composable LazyItemScope.() -> Unit = { }

/**
 * Adds space equal to the bottom system bars inset so the last list rows are not hidden behind the
 * navigation bar.
 */
internal val bottomSystemBarsSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
}
