/*
 * Callbacks for opening a player profile and showing coach marks.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.view.View

interface TradePlayerProfileHandler {
    fun showPlayerProfile(playerId: String)
    fun showCoachMarks(playerView: View, iconView: View)
}
