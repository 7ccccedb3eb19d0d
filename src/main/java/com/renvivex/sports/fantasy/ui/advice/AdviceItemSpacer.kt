/*
 * Provides a composable, run with a LazyItemScope receiver so it can sit inside lazy list item
 * content, that adds a fixed 8 dp vertical gap.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val adviceItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(8.dp)
    )
}
