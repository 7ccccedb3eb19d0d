package com.renvivex.sports.fantasy.ui.player.tabs.overview

// View Items
data class QuickInfoViewItems(
    val primary: List<OverviewViewItem>,
    val secondary: List<OverviewViewItem>
)
