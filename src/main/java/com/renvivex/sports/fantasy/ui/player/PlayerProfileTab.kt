/*
 * Names the six player profile tabs that the tab helpers switch on.
 */
package com.renvivex.sports.fantasy.ui.player

enum class PlayerProfileTab {
    OVERVIEW,
    GAMELOG,
    NEWS,
    STATS,
    ODDS,
    SCHEDULE
}
