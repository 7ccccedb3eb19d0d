/*
 * Holds one shared lazy-list item lambda that adds a fixed 8 dp vertical gap.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("KotlinNameConvention", "ktlint")
object ComposableSingletonsProfileGamelogScreenKt {
  /**
   * Typed with a LazyItemScope receiver so it can be passed straight in as lazy list item content.
   */
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
  }
}
