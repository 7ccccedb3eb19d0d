/*
 * Passes the tab at the state's current index to onTabShown; an index outside the list throws.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.compose.runtime.MutableIntState

fun notifyTabShown(
    onTabShown: (PlayerProfileTab) -> Unit,
    tabs: List<PlayerProfileTab>,
    selectedTabIndex: MutableIntState,
) {
    onTabShown(tabs[selectedTabIndex.intValue])
}
