/*
 * Keeps one shared composable lambda that draws the regular-season game log section header.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import androidx.compose.runtime.Composable

@Suppress("KotlinNameConvention", "ktlint")
object ComposableSingletonsGameLogComposablesKt {
  internal val regularSeasonHeader: @Composable () -> Unit = {
    GameLogSectionHeader("2023 Regular Season")
  }
}
