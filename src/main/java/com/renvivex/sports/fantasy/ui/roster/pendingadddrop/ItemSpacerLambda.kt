/*
 * Holds item content for a lazy list, typed on LazyItemScope so it can be passed where item
 * content is expected. It emits a Spacer with only a height modifier, adding 8 dp of vertical
 * space.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ItemSpacerLambda: @Composable() LazyItemScope.() -> Unit = {
    androidx.compose.foundation.layout.Spacer(
        modifier = Modifier.height(8.dp),
    )
}
