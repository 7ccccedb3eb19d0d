/*
 * Two singleton events, Reload and ContentLoaded, form the closed set of game tracker events.
 */
package com.renvivex.sports.fantasy.ui.matchup

sealed class GameTrackerEvent {
    data object Reload : GameTrackerEvent()
    data object ContentLoaded : GameTrackerEvent()
}
