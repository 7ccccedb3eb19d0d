/*
 * Supplies a fixed 8dp horizontal gap for use as lazy list item content.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HorizontalStickyDemoFragmentSpacer {
    /**
     * Its LazyItemScope receiver lets it be passed directly as a lazy list item's content.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(8.dp))
    }
}
