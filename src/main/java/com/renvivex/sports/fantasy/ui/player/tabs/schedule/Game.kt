/*
 * Holds one scheduled game's display strings, and scheduledStarter is the only field that may be
 * null.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.schedule

data class Game(
    val gameDate: String,
    val gameTime: String,
    val isHomeGame: Boolean,
    val period: String,
    val teamLogoUrl: String,
    val opponentName: String,
    val scheduledStarter: String?
)
