package com.renvivex.sports.fantasy.ui.fantasyjournalist

import androidx.compose.runtime.Composable

/**
 * A single shared instance, so every use renders the same header lambda.
 */
internal object ComposableSingletonsFantasyJournalistFeedScreenKt {
  // Feed header with a fixed period label
  internal var periodHeader: @Composable () -> Unit = {
    FantasyJournalistFeedHeader("PERIOD 1")
  }
}
